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
-- Lookups that the military service builders and the MSDS message log read by code.
CREATE TABLE IF NOT EXISTS SERVICE_BRANCH (ID NUMBER(19) PRIMARY KEY, CODE VARCHAR2(30) NOT NULL, NAME VARCHAR2(100), DESCRIPTION VARCHAR2(255), ACTIVE NUMBER(1) DEFAULT 1);
MERGE INTO SERVICE_BRANCH KEY (ID) VALUES
    (1, '1', 'ARMY', 'Army', 1),
    (2, '2', 'NAVY', 'Navy', 1),
    (3, '3', 'AIR FORCE', 'Air Force', 1),
    (4, '4', 'MARINES', 'Marine Corps', 1),
    (5, '5', 'COAST GUARD', 'Coast Guard', 1),
    (6, 'ANG', 'AIR NATIONAL GUARD', 'Air National Guard', 1),
    (7, 'ARNG', 'ARMY NATIONAL GUARD', 'Army National Guard', 1);

CREATE TABLE IF NOT EXISTS DISCHARGE_TYPE (ID NUMBER(19) PRIMARY KEY, CODE VARCHAR2(30) NOT NULL, NAME VARCHAR2(100), DESCRIPTION VARCHAR2(255), ACTIVE NUMBER(1) DEFAULT 1);
MERGE INTO DISCHARGE_TYPE KEY (ID) VALUES
    (1, '1', 'HONORABLE', 'Honorable', 1),
    (2, '2', 'GENERAL', 'Under honorable conditions (general)', 1),
    (3, '3', 'OTHER THAN HONORABLE', 'Other than honorable', 1),
    (4, '4', 'BAD CONDUCT', 'Bad conduct', 1),
    (5, '5', 'DISHONORABLE', 'Dishonorable', 1);

CREATE TABLE IF NOT EXISTS MILITARY_SERVICE_COMPONENT (ID NUMBER(19) PRIMARY KEY, CODE VARCHAR2(30) NOT NULL, NAME VARCHAR2(100), DESCRIPTION VARCHAR2(255), ACTIVE NUMBER(1) DEFAULT 1);
MERGE INTO MILITARY_SERVICE_COMPONENT KEY (ID) VALUES
    (1, 'R', 'REGULAR', 'Regular', 1),
    (2, 'G', 'NATIONAL GUARD', 'National Guard', 1),
    (3, 'V', 'RESERVE', 'Reserve', 1);

CREATE TABLE IF NOT EXISTS PAY_PLAN_TYPE (ID NUMBER(19) PRIMARY KEY, CODE VARCHAR2(30) NOT NULL, NAME VARCHAR2(100), DESCRIPTION VARCHAR2(255), ACTIVE NUMBER(1) DEFAULT 1);
MERGE INTO PAY_PLAN_TYPE KEY (ID) VALUES
    (1, 'ME', 'ENLISTED', 'Military enlisted', 1),
    (2, 'MO', 'OFFICER', 'Military officer', 1),
    (3, 'MW', 'WARRANT OFFICER', 'Military warrant officer', 1);

CREATE TABLE IF NOT EXISTS NARRATIVE_REASON_TYPE (ID NUMBER(19) PRIMARY KEY, CODE VARCHAR2(30) NOT NULL, NAME VARCHAR2(100), DESCRIPTION VARCHAR2(255), ACTIVE NUMBER(1) DEFAULT 1);
MERGE INTO NARRATIVE_REASON_TYPE KEY (ID) VALUES
    (1, '082', 'DISABILITY AGGRAVATION', 'Disability, aggravation', 1),
    (2, '071', 'DISABILITY AGGRAVATION ENHANCED', 'Disability, aggravation (enhanced)', 1),
    (3, '083', 'DISABILITY OTHER', 'Disability, other', 1),
    (4, '072', 'DISABILITY OTHER ENHANCED', 'Disability, other (enhanced)', 1),
    (5, '107', 'DISABILITY PERMANENT', 'Disability, permanent', 1),
    (6, '105', 'DISABILITY PERMANENT ENHANCED', 'Disability, permanent (enhanced)', 1),
    (7, '077', 'DISABILITY SEVERANCE PAY', 'Disability, severance pay', 1),
    (8, '068', 'DISABILITY SEVERANCE PAY ENHANCED', 'Disability, severance pay (enhanced)', 1),
    (9, '076', 'DISABILITY SEVERANCE PAY COMBAT RELATED', 'Disability, severance pay, combat related', 1),
    (10, '065', 'DISABILITY SEVERANCE PAY COMBAT RELATED ENHANCED', 'Disability, severance pay, combat related (enhanced)', 1),
    (11, '080', 'DISABILITY SEVERANCE PAY NON COMBAT', 'Disability, severance pay, non-combat', 1),
    (12, '066', 'DISABILITY SEVERANCE PAY NON COMBAT ENHANCED', 'Disability, severance pay, non-combat (enhanced)', 1),
    (13, '108', 'DISABILITY TEMPORARY', 'Disability, temporary', 1),
    (14, '106', 'DISABILITY TEMPORARY ENHANCED', 'Disability, temporary (enhanced)', 1),
    (15, '003', 'PARENTHOOD OR CUSTODY OF MINOR CHILDREN', 'Parenthood or custody of minor children', 1),
    (16, '039', 'ATTEND CIVILIAN SCHOOL', 'Attend civilian school', 1),
    (17, '044', 'SURVIVING FAMILY MEMBER', 'Surviving family member (sole survivorship)', 1),
    (18, '038', 'REDUCTION IN FORCE', 'Reduction in force', 1),
    (19, '045', 'HARDSHIP', 'Hardship', 1),
    (20, '048', 'HOLIDAY EARLY RELEASE PROGRAM', 'Holiday early release program', 1);

CREATE TABLE IF NOT EXISTS FUTURE_DISCHARGE_SOURCE_TYPE (ID NUMBER(19) PRIMARY KEY, CODE VARCHAR2(30) NOT NULL, NAME VARCHAR2(100), DESCRIPTION VARCHAR2(255), ACTIVE NUMBER(1) DEFAULT 1);
MERGE INTO FUTURE_DISCHARGE_SOURCE_TYPE KEY (ID) VALUES (1, 'EMIS', 'EMIS', 'eMIS', 1);

CREATE TABLE IF NOT EXISTS SERVICE_PERIOD (ID NUMBER(19) PRIMARY KEY, CODE VARCHAR2(30) NOT NULL, NAME VARCHAR2(100), DESCRIPTION VARCHAR2(255), ACTIVE NUMBER(1) DEFAULT 1);
MERGE INTO SERVICE_PERIOD KEY (ID) VALUES
    (1, '1', 'PERSIAN GULF WAR', 'Persian Gulf War', 1),
    (2, '2', 'VIETNAM ERA', 'Vietnam era', 1),
    (3, '3', 'KOREAN', 'Korean', 1),
    (4, '4', 'WORLD WAR II', 'World War II', 1),
    (5, '5', 'MERCHANT MARINE', 'Merchant marine', 1),
    (6, '6', 'WORLD WAR I', 'World War I', 1),
    (7, '7', 'SPANISH AMERICAN', 'Spanish American', 1),
    (8, '8', 'POST-VIETNAM', 'Post-Vietnam', 1),
    (9, '9', 'POST-KOREAN', 'Post-Korean', 1),
    (10, '10', 'PRE-KOREAN', 'Pre-Korean', 1);

CREATE TABLE IF NOT EXISTS FILIPINO_VETERAN_PROOF (ID NUMBER(19) PRIMARY KEY, CODE VARCHAR2(30) NOT NULL, NAME VARCHAR2(100), DESCRIPTION VARCHAR2(255), ACTIVE NUMBER(1) DEFAULT 1);
MERGE INTO FILIPINO_VETERAN_PROOF KEY (ID) VALUES
    (1, '1', 'BIRTH CERTIFICATE', 'Birth certificate', 1),
    (2, '2', 'PASSPORT', 'Passport', 1),
    (3, '3', 'NATURALIZATION', 'Naturalization certificate', 1);

CREATE TABLE IF NOT EXISTS CONFLICT_LOCATION (ID NUMBER(19) PRIMARY KEY, CODE VARCHAR2(30) NOT NULL, NAME VARCHAR2(100), DESCRIPTION VARCHAR2(255), ACTIVE NUMBER(1) DEFAULT 1);
MERGE INTO CONFLICT_LOCATION KEY (ID) VALUES
    (1, 'COMB', 'COMBAT', 'Combat', 1),
    (2, 'VIET', 'VIETNAM', 'Vietnam', 1),
    (3, 'LEBA', 'LEBANON', 'Lebanon', 1),
    (4, 'GREN', 'GRENADA', 'Grenada', 1),
    (5, 'PANA', 'PANAMA', 'Panama', 1),
    (6, 'GULF', 'PERSIAN GULF', 'Persian Gulf', 1),
    (7, 'SOMA', 'SOMALIA', 'Somalia', 1),
    (8, 'YUGO', 'YUGOSLAVIA', 'Yugoslavia', 1);

-- The facilities that report military service: a site (its station number is its code) and the HEC.
CREATE TABLE IF NOT EXISTS VA_FACILITY (ID NUMBER(19) PRIMARY KEY, CODE VARCHAR2(30) NOT NULL, NAME VARCHAR2(100), DESCRIPTION VARCHAR2(255), ACTIVE NUMBER(1) DEFAULT 1, VISN_ID NUMBER(19));
MERGE INTO VA_FACILITY KEY (ID) VALUES
    (1, 'HEC', 'HEALTH ELIGIBILITY CENTER', 'Health Eligibility Center', 1, NULL),
    (2, '500', 'ALBANY', 'Albany VAMC', 1, 2);

CREATE TABLE IF NOT EXISTS EMIS_RES_STAT_TYPE (ID NUMBER(19) PRIMARY KEY, CODE VARCHAR2(30) NOT NULL, NAME VARCHAR2(100), DESCRIPTION VARCHAR2(255), ACTIVE NUMBER(1) DEFAULT 1);
MERGE INTO EMIS_RES_STAT_TYPE KEY (ID) VALUES (1, 'S', 'SUCCESS', 'Success', 1), (2, 'E', 'ERROR', 'Error', 1);

-- The MSDS message log: one row a message, its payloads, its errors.
CREATE TABLE IF NOT EXISTS MSDS_MESSAGE_LOG (
    MSDS_MESSAGE_LOG_ID NUMBER(19) PRIMARY KEY,
    VERSION NUMBER(10) DEFAULT 0 NOT NULL,
    PERSON_ID NUMBER(19),
    CONTROL_IDENTIFIER NUMBER(19),
    DISBLTY_STATUS_ID NUMBER(19),
    DEPLOY_STATUS_ID NUMBER(19),
    RETIREMENT_STATUS_ID NUMBER(19),
    ELGBTY_STATUS_ID NUMBER(19)
);
CREATE SEQUENCE IF NOT EXISTS MSDS_MESSAGE_LOG_SEQ START WITH 1000;
CREATE SEQUENCE IF NOT EXISTS MSDS_CONTROL_IDENTIFIER_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS MSDS_MESSAGE_PAYLOAD (
    MSDS_MESSAGE_PAYLOAD_ID NUMBER(19) PRIMARY KEY,
    VERSION NUMBER(10) DEFAULT 0 NOT NULL,
    MSDS_MESSAGE_LOG_ID NUMBER(19) NOT NULL,
    REQUEST CLOB,
    RESPONSE CLOB,
    DISBLTY_REQUEST_PAYLOAD CLOB,
    DISBLTY_RESPONSE_PAYLOAD CLOB,
    RETIREMENT_REQUEST_PAYLOAD CLOB,
    RETIREMENT_RESPONSE_PAYLOAD CLOB,
    ELGBTY_REQUEST_PAYLOAD CLOB,
    ELGBTY_RESPONSE_PAYLOAD CLOB,
    DEPLOY_REQUEST_PAYLOAD CLOB,
    DEPLOY_RESPONSE_PAYLOAD CLOB
);
CREATE SEQUENCE IF NOT EXISTS MSDS_MESSAGE_PAYLOAD_SEQ START WITH 1000;
CREATE TABLE IF NOT EXISTS MSDS_ERROR_LOG (
    MSDS_ERROR_LOG_ID NUMBER(19) PRIMARY KEY,
    VERSION NUMBER(10) DEFAULT 0 NOT NULL
);
CREATE SEQUENCE IF NOT EXISTS MSDS_ERROR_LOG_SEQ START WITH 1000;
-- ==== end military

-- ==== persons: external person service, person helper, report PS delegate
-- ==== end persons

-- ==== contact: contact information, demographics, Vet360
-- ==== end contact

-- ==== facilities: preferred facilities, OHI insurance, workflow cases, enrollment and financials history
-- ==== end facilities
