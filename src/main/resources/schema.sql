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
-- System parameters by name: switches hold Y or N, dates yyyy-MM-dd (rows in seed.sql).
CREATE TABLE IF NOT EXISTS SYSTEM_PARAMETER (
    SYSTEM_PARAMETER_ID NUMBER(19) PRIMARY KEY,
    NAME VARCHAR2(50) NOT NULL UNIQUE,
    PARAMETER_VALUE VARCHAR2(255)
);
-- ==== end ccn

-- ==== comms: communications: letters, communications log, rules, IP clocks
-- ==== end comms

-- ==== printvendor: print-vendor responses
-- ==== end printvendor

-- ==== irs: IRS 1095-B
CREATE TABLE IF NOT EXISTS CORRESPONDENCE_STATUS (ID NUMBER(19) PRIMARY KEY, CODE VARCHAR2(30) NOT NULL, NAME VARCHAR2(100), DESCRIPTION VARCHAR2(255), ACTIVE NUMBER(1) DEFAULT 1);
MERGE INTO CORRESPONDENCE_STATUS KEY (ID) VALUES (1, '1', 'Mailed by CMS', 'Mailed by CMS', 1);
CREATE TABLE IF NOT EXISTS CORRESPONDENCE_DOCUMENT (
    CORRESPONDENCE_DOCUMENT_ID NUMBER(19) PRIMARY KEY,
    FILE_NAME VARCHAR2(100),
    DOCUMENT_FILE CLOB
);
CREATE SEQUENCE IF NOT EXISTS CORRESPONDENCE_DOCUMENT_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS CORRESPONDENCE (
    CORRESPONDENCE_ID NUMBER(19) PRIMARY KEY,
    PERSON_ID NUMBER(19) NOT NULL REFERENCES PERSON (PERSON_ID),
    FORM_NUMBER VARCHAR2(30) NOT NULL,
    CORRESPONDENCE_STATUS_ID NUMBER(19) REFERENCES CORRESPONDENCE_STATUS (ID),
    EFFECTIVE_DATE TIMESTAMP,
    STATUS_DATE TIMESTAMP,
    ERROR_MESSAGE VARCHAR2(255),
    CORRESPONDENCE_DOCUMENT_ID NUMBER(19) REFERENCES CORRESPONDENCE_DOCUMENT (CORRESPONDENCE_DOCUMENT_ID)
);
CREATE SEQUENCE IF NOT EXISTS CORRESPONDENCE_SEQ START WITH 1000;
-- ==== end irs

-- ==== military: military service, MSDS messages, EMIS
-- ==== end military

-- ==== persons: external person service, person helper, report PS delegate
-- ==== end persons

-- ==== contact: contact information, demographics, Vet360
-- ==== end contact

-- ==== facilities: preferred facilities, OHI insurance, workflow cases, enrollment and financials history
-- ==== end facilities
