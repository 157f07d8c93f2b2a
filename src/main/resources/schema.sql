-- The schema of the program's database (H2 in Oracle mode) and the lookup rows that jobs need. It
-- runs at every start, so each statement leaves an existing database as it is. Each area keeps its
-- tables in its own section; a column an area adds to another area's table is added with
-- ALTER TABLE ... ADD COLUMN IF NOT EXISTS in the area's own section.

-- ==== persons
CREATE TABLE IF NOT EXISTS PERSON (
    PERSON_ID NUMBER(19) PRIMARY KEY,
    VERSION NUMBER(10) DEFAULT 0 NOT NULL,
    VPID_VALUE VARCHAR2(30)
);
CREATE SEQUENCE IF NOT EXISTS PERSON_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS PERSON_TRAITS (
    PERSON_TRAITS_ID NUMBER(19) PRIMARY KEY,
    VPID_VALUE VARCHAR2(30) NOT NULL,
    EDIPI VARCHAR2(10),
    SSN VARCHAR2(9),
    GENDER VARCHAR2(1),
    GIVEN_NAME VARCHAR2(35),
    MIDDLE_NAME VARCHAR2(35),
    FAMILY_NAME VARCHAR2(35),
    SUFFIX VARCHAR2(10),
    BIRTH_DATE VARCHAR2(8)
);
CREATE SEQUENCE IF NOT EXISTS PERSON_TRAITS_SEQ START WITH 1000;

-- ==== lookups
CREATE TABLE IF NOT EXISTS ADDRESS_CHANGE_SOURCE (ID NUMBER(19) PRIMARY KEY, CODE VARCHAR2(30) NOT NULL, NAME VARCHAR2(100), DESCRIPTION VARCHAR2(255), ACTIVE NUMBER(1) DEFAULT 1);
MERGE INTO ADDRESS_CHANGE_SOURCE KEY (ID) VALUES
    (1, 'HEC', 'HEC', 'Health Eligibility Center', 1),
    (2, 'NCOA', 'NCOA', 'National Change of Address', 1),
    (3, 'USPS', 'USPS', 'United States Postal Service', 1),
    (4, 'VAINS', 'VAINS', 'VA Insurance', 1),
    (5, 'VAMC', 'VAMC', 'VA Medical Center', 1),
    (6, 'BVA', 'BVA', 'Board of Veterans Appeals', 1),
    (7, 'HBSC', 'HBSC', 'Health Benefits Service Center', 1),
    (8, 'VA', 'VA', 'Department of Veterans Affairs', 1),
    (9, 'VT360', 'VT360', 'Vet360', 1);

CREATE TABLE IF NOT EXISTS CCN_TRANSMISSION_STATUS_TYPE (ID NUMBER(19) PRIMARY KEY, CODE VARCHAR2(30) NOT NULL, NAME VARCHAR2(100), DESCRIPTION VARCHAR2(255), ACTIVE NUMBER(1) DEFAULT 1);
MERGE INTO CCN_TRANSMISSION_STATUS_TYPE KEY (ID) VALUES
    (2000590, '1', 'SEND_TO_CCN_CONTRACTORS', 'Send to CCN contractors', 1),
    (2000591, '2', 'SENT_TO_CCN_CONTRACTORS', 'Sent to CCN contractors', 1),
    (2000594, '3', 'SEND_TO_VCCONTRACTOR_NEGATIVE', 'Send to VC contractor (negative)', 1),
    (2000595, '4', 'SEND', 'Send', 1),
    (2000596, '5', 'SENT', 'Sent', 1),
    (2000592, '6', 'DAS_SUCCESS', 'DAS success', 1),
    (2000593, '7', 'DAS_FAILED', 'DAS failed', 1),
    (2000597, '8', 'SUCCESS', 'Success', 1),
    (2000598, '9', 'FAILED', 'Failed', 1),
    (2000599, '10', 'REJECT', 'Reject', 1);

CREATE TABLE IF NOT EXISTS GENDER (ID NUMBER(19) PRIMARY KEY, CODE VARCHAR2(30) NOT NULL, NAME VARCHAR2(100), DESCRIPTION VARCHAR2(255), ACTIVE NUMBER(1) DEFAULT 1);
MERGE INTO GENDER KEY (ID) VALUES (1, 'M', 'Male', 'Male', 1), (2, 'F', 'Female', 'Female', 1), (3, 'U', 'Unknown', 'Unknown', 1);

CREATE TABLE IF NOT EXISTS NAME_TYPE (ID NUMBER(19) PRIMARY KEY, CODE VARCHAR2(30) NOT NULL, NAME VARCHAR2(100), DESCRIPTION VARCHAR2(255), ACTIVE NUMBER(1) DEFAULT 1);
MERGE INTO NAME_TYPE KEY (ID) VALUES (1, '1', 'Legal Name', 'Legal name', 1);

CREATE TABLE IF NOT EXISTS VC_ADMIN_STATUS_TYPE (ID NUMBER(19) PRIMARY KEY, CODE VARCHAR2(30) NOT NULL, NAME VARCHAR2(100), DESCRIPTION VARCHAR2(255), ACTIVE NUMBER(1) DEFAULT 1);
MERGE INTO VC_ADMIN_STATUS_TYPE KEY (ID) VALUES
    (2000587, '1', 'SEND', 'Send to VC Contractor', 1),
    (2000588, '2', 'SENT', 'Sent to VC Contractor', 1),
    (2000589, '3', 'SEND_NEGATIVE', 'Send to VC Contractor (negative)', 1);

-- ==== ccn: CCN seeding, transmission log, PRQ file, contractors, Veterans Choice
-- ==== end ccn

-- ==== comms: communications: letters, communications log, rules, IP clocks
-- ==== end comms

-- ==== printvendor: print-vendor responses
-- ==== end printvendor

-- ==== irs: IRS 1095-B
-- ==== end irs

-- ==== military: military service, MSDS messages, EMIS
-- ==== end military

-- ==== persons: external person service, person helper, report PS delegate
-- ==== end persons

-- ==== contact: contact information, demographics, Vet360
-- ==== end contact

-- ==== facilities: preferred facilities, OHI insurance, workflow cases, enrollment and financials history
-- The person's current enrollment determination.
ALTER TABLE PERSON ADD COLUMN IF NOT EXISTS ENROLLMENT_DETERMINATION_ID NUMBER(19);
CREATE TABLE IF NOT EXISTS ENROLLMENT_STATUS (ID NUMBER(19) PRIMARY KEY, CODE VARCHAR2(30) NOT NULL, NAME VARCHAR2(100), DESCRIPTION VARCHAR2(255), ACTIVE NUMBER(1) DEFAULT 1);
MERGE INTO ENROLLMENT_STATUS KEY (ID) VALUES
    (1, '1', 'UNVERIFIED', 'Unverified', 1),
    (2, '2', 'VERIFIED', 'Verified', 1),
    (3, '3', 'PENDING', 'Pending', 1),
    (4, '4', 'PENDING; ELIGIBILITY STATUS IS UNVERIFIED', 'Pending; eligibility status is unverified', 1),
    (5, '5', 'PENDING; MEANS TEST REQUIRED', 'Pending; means test required', 1),
    (6, '6', 'PENDING; NO ELIGIBILITY CODE IN VIVA', 'Pending; no eligibility code in VIVA', 1),
    (7, '7', 'PENDING; OTHER', 'Pending; other', 1),
    (8, '8', 'PENDING; PURPLE HEART UNCONFIRMED', 'Pending; purple heart unconfirmed', 1),
    (9, '9', 'CANCELLED/DECLINED', 'Cancelled/declined', 1),
    (10, '10', 'REJECTED; BELOW ENROLLMENT GROUP THRESHOLD', 'Rejected; below enrollment group threshold', 1),
    (11, '11', 'CLOSED APPLICATION', 'Closed application', 1);
CREATE TABLE IF NOT EXISTS INCOME_TEST_TYPE (ID NUMBER(19) PRIMARY KEY, CODE VARCHAR2(30) NOT NULL, NAME VARCHAR2(100), DESCRIPTION VARCHAR2(255), ACTIVE NUMBER(1) DEFAULT 1);
MERGE INTO INCOME_TEST_TYPE KEY (ID) VALUES (1, '1', 'MEANS TEST', 'Means test', 1);
CREATE TABLE IF NOT EXISTS MEANS_TEST_STATUS (ID NUMBER(19) PRIMARY KEY, CODE VARCHAR2(30) NOT NULL, NAME VARCHAR2(100), DESCRIPTION VARCHAR2(255), ACTIVE NUMBER(1) DEFAULT 1);
MERGE INTO MEANS_TEST_STATUS KEY (ID) VALUES
    (1, 'A', 'MT COPAY EXEMPT', 'MT copay exempt', 1),
    (2, 'C', 'MT COPAY REQUIRED', 'MT copay required', 1),
    (3, 'G', 'GMT COPAY REQUIRED', 'GMT copay required', 1),
    (4, 'N', 'NO LONGER REQUIRED', 'No longer required', 1),
    (5, 'P', 'PENDING ADJUDICATION', 'Pending adjudication', 1);

-- Every enrollment determination of a person; the one recorded last before a time was in effect then.
CREATE TABLE IF NOT EXISTS ENROLLMENT_DETERMINATION (
    ENROLLMENT_DETERMINATION_ID NUMBER(19) PRIMARY KEY,
    VERSION NUMBER(10) DEFAULT 0 NOT NULL,
    PERSON_ID NUMBER(19),
    ENROLLMENT_STATUS_ID NUMBER(19),
    EFFECTIVE_DATE TIMESTAMP,
    RECORD_CREATED_DATE TIMESTAMP,
    RECORD_MODIFIED_DATE TIMESTAMP
);
CREATE SEQUENCE IF NOT EXISTS ENROLLMENT_DETERMINATION_SEQ START WITH 1000;
-- Every version of a person's income test of a year, valid from RECORD_CREATED_DATE to RECORD_END_DATE.
CREATE TABLE IF NOT EXISTS INCOME_TEST (
    INCOME_TEST_ID NUMBER(19) PRIMARY KEY,
    VERSION NUMBER(10) DEFAULT 0 NOT NULL,
    PERSON_ID NUMBER(19),
    INCOME_YEAR NUMBER(4),
    EFFECTIVE_DATE TIMESTAMP,
    RECORD_CREATED_DATE TIMESTAMP,
    RECORD_END_DATE TIMESTAMP
);
CREATE SEQUENCE IF NOT EXISTS INCOME_TEST_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS INCOME_TEST_STATUS (
    INCOME_TEST_STATUS_ID NUMBER(19) PRIMARY KEY,
    VERSION NUMBER(10) DEFAULT 0 NOT NULL,
    INCOME_TEST_ID NUMBER(19),
    INCOME_TEST_TYPE_ID NUMBER(19),
    MEANS_TEST_STATUS_ID NUMBER(19)
);
CREATE SEQUENCE IF NOT EXISTS INCOME_TEST_STATUS_SEQ START WITH 1000;
-- Minimum essential coverage periods and their covered months.
CREATE TABLE IF NOT EXISTS MEC_PERIOD (
    MEC_PERIOD_ID NUMBER(19) PRIMARY KEY,
    VERSION NUMBER(10) DEFAULT 0 NOT NULL,
    PERSON_ID NUMBER(19),
    COVERED_ALL_12_MONTHS NUMBER(1) DEFAULT 0,
    RECORD_MODIFIED_DATE TIMESTAMP
);
CREATE SEQUENCE IF NOT EXISTS MEC_PERIOD_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS MEC_PERIOD_MONTH (
    MEC_PERIOD_ID NUMBER(19) NOT NULL,
    COVERAGE_MONTH VARCHAR2(2) NOT NULL,
    COVERED NUMBER(1),
    PRIMARY KEY (MEC_PERIOD_ID, COVERAGE_MONTH)
);
-- ==== end facilities
