-- Example data to run the jobs on, inserted once: a statement whose row is there already fails
-- and is skipped. Each area keeps its rows in its own section.

-- ==== persons and their clocks
-- A person with a VPID and the Quartz job and trigger of his IP 4-day clock, named
-- <personId><clock type> in the clock's group, due on 2100-01-01.
INSERT INTO PERSON (PERSON_ID, VERSION, VPID_VALUE) VALUES (1, 0, '0000001000000001V123456000000');
INSERT INTO PERSON_TRAITS (PERSON_TRAITS_ID, VPID_VALUE, EDIPI, SSN, GENDER, GIVEN_NAME, MIDDLE_NAME, FAMILY_NAME, SUFFIX, BIRTH_DATE)
    VALUES (1, '0000001000000001V123456000000', '1234567890', '123456789', 'M', 'JOHN', 'Q', 'PUBLIC', NULL, '19500101');
INSERT INTO QRTZ_JOB_DETAILS (SCHED_NAME, JOB_NAME, JOB_GROUP, DESCRIPTION, JOB_CLASS_NAME, IS_DURABLE, IS_NONCONCURRENT, IS_UPDATE_DATA, REQUESTS_RECOVERY, JOB_DATA)
    VALUES ('ESRScheduler', '1IP_4_DAY_CLOCK', 'IP_CLOCK_GROUP', 'IP 4-day clock', 'gov.va.med.esr.common.clock.ClockJob', FALSE, FALSE, FALSE, FALSE,
    STRINGTOUTF8('clockProcess=ipClockProcess' || CHAR(10) || 'PERSON_ID=1' || CHAR(10) || 'CLOCK_TYPE=IP_4_DAY_CLOCK'));
INSERT INTO QRTZ_TRIGGERS (SCHED_NAME, TRIGGER_NAME, TRIGGER_GROUP, JOB_NAME, JOB_GROUP, DESCRIPTION, NEXT_FIRE_TIME, PREV_FIRE_TIME, PRIORITY, TRIGGER_STATE, TRIGGER_TYPE, START_TIME, END_TIME, CALENDAR_NAME, MISFIRE_INSTR, JOB_DATA)
    VALUES ('ESRScheduler', '1IP_4_DAY_CLOCK', 'IP_CLOCK_GROUP', '1IP_4_DAY_CLOCK', 'IP_CLOCK_GROUP', 'IP 4-day clock', 4102444800000, -1, 5, 'WAITING', 'SIMPLE', 4102444800000, 0, NULL, 0, NULL);
INSERT INTO QRTZ_SIMPLE_TRIGGERS (SCHED_NAME, TRIGGER_NAME, TRIGGER_GROUP, REPEAT_COUNT, REPEAT_INTERVAL, TIMES_TRIGGERED)
    VALUES ('ESRScheduler', '1IP_4_DAY_CLOCK', 'IP_CLOCK_GROUP', 0, 0, 0);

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
-- The permanent address, home phone and e-mail of person 1, and an expired temporary address.
INSERT INTO ADDRESS (ADDRESS_ID, VERSION, PERSON_ID, ADDRESS_TYPE_ID, LINE1, CITY, COUNTY, STATE, ZIP_CODE, COUNTRY, CHANGE_DATE, ADDRESS_CHANGE_SOURCE_ID, ACTIVE)
    VALUES (901, 0, 1, 1, '100 MAIN ST', 'SPRINGFIELD', 'SANGAMON', 'IL', '62701', 'USA', TIMESTAMP '2020-01-01 00:00:00', 1, 1);
INSERT INTO ADDRESS (ADDRESS_ID, VERSION, PERSON_ID, ADDRESS_TYPE_ID, LINE1, CITY, STATE, ZIP_CODE, COUNTRY, CHANGE_DATE, START_DATE, END_DATE, ACTIVE)
    VALUES (902, 0, 1, 2, '5 LAKE RD', 'CHICAGO', 'IL', '60601', 'USA', TIMESTAMP '2020-06-01 00:00:00', '20200601', '20200901', 1);
INSERT INTO PHONE (PHONE_ID, VERSION, PERSON_ID, PHONE_TYPE_ID, PHONE_NUMBER, CHANGE_DATE)
    VALUES (901, 0, 1, 1, '(217) 555-0100', TIMESTAMP '2020-01-01 00:00:00');
INSERT INTO EMAIL (EMAIL_ID, VERSION, PERSON_ID, ADDRESS, CHANGE_DATE)
    VALUES (901, 0, 1, 'john.public@example.com', TIMESTAMP '2020-01-01 00:00:00');

-- Person 91, whose contact information the contact-information examples change: a permanent
-- address, a temporary address active from 2020 on, a home phone and an e-mail.
INSERT INTO PERSON (PERSON_ID, VERSION, VPID_VALUE) VALUES (91, 0, '0000009100000091V910000000000');
INSERT INTO PERSON_TRAITS (PERSON_TRAITS_ID, VPID_VALUE, SSN, GENDER, GIVEN_NAME, FAMILY_NAME, BIRTH_DATE)
    VALUES (91, '0000009100000091V910000000000', '000009191', 'F', 'MARY', 'CONTACT', '19600202');
INSERT INTO ADDRESS (ADDRESS_ID, VERSION, PERSON_ID, ADDRESS_TYPE_ID, LINE1, CITY, COUNTY, STATE, ZIP_CODE, COUNTRY, CHANGE_DATE, ACTIVE)
    VALUES (911, 0, 91, 1, '200 OAK AVE', 'SPRINGFIELD', 'SANGAMON', 'IL', '62701', 'USA', TIMESTAMP '2020-01-01 00:00:00', 1);
INSERT INTO ADDRESS (ADDRESS_ID, VERSION, PERSON_ID, ADDRESS_TYPE_ID, LINE1, CITY, STATE, ZIP_CODE, COUNTRY, CHANGE_DATE, START_DATE, ACTIVE)
    VALUES (912, 0, 91, 2, '7 PINE CT', 'PEORIA', 'IL', '61602', 'USA', TIMESTAMP '2020-03-01 00:00:00', '20200301', 1);
INSERT INTO PHONE (PHONE_ID, VERSION, PERSON_ID, PHONE_TYPE_ID, PHONE_NUMBER, CHANGE_DATE)
    VALUES (911, 0, 91, 1, '(217) 555-0191', TIMESTAMP '2020-01-01 00:00:00');
INSERT INTO EMAIL (EMAIL_ID, VERSION, PERSON_ID, ADDRESS, CHANGE_DATE)
    VALUES (911, 0, 91, 'mary.contact@example.com', TIMESTAMP '2020-01-01 00:00:00');
-- ==== end contact

-- ==== facilities: preferred facilities, OHI insurance, workflow cases, enrollment and financials history
-- ==== end facilities
