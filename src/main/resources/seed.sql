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
-- System parameters: CCN is on, the date of death service and sharing are off.
INSERT INTO SYSTEM_PARAMETER (SYSTEM_PARAMETER_ID, NAME, PARAMETER_VALUE) VALUES (1, 'CCN_ENABLED', 'Y');
INSERT INTO SYSTEM_PARAMETER (SYSTEM_PARAMETER_ID, NAME, PARAMETER_VALUE) VALUES (2, 'DOD_INDICATOR', 'N');
INSERT INTO SYSTEM_PARAMETER (SYSTEM_PARAMETER_ID, NAME, PARAMETER_VALUE) VALUES (3, 'DOD_SHARING', 'N');
INSERT INTO SYSTEM_PARAMETER (SYSTEM_PARAMETER_ID, NAME, PARAMETER_VALUE) VALUES (4, 'MP_RELEASE_DATE', '2017-01-01');
INSERT INTO SYSTEM_PARAMETER (SYSTEM_PARAMETER_ID, NAME, PARAMETER_VALUE) VALUES (5, 'VFA_START_DATE', '2015-01-01');
-- ==== end ccn

-- ==== comms: communications: letters, communications log, rules, IP clocks
-- ==== end comms

-- ==== printvendor: print-vendor responses
-- ==== end printvendor

-- ==== irs: IRS 1095-B
-- Person 1's 1095-B forms (742-800) for 2016, awaiting their PDFs: the older one is chosen first.
INSERT INTO CORRESPONDENCE (CORRESPONDENCE_ID, PERSON_ID, FORM_NUMBER, EFFECTIVE_DATE, STATUS_DATE)
    VALUES (1, 1, '742-800', DATE '2016-01-01', TIMESTAMP '2017-01-20 00:00:00');
INSERT INTO CORRESPONDENCE (CORRESPONDENCE_ID, PERSON_ID, FORM_NUMBER, EFFECTIVE_DATE, STATUS_DATE)
    VALUES (2, 1, '742-800', DATE '2016-01-01', TIMESTAMP '2017-01-10 00:00:00');
-- ==== end irs

-- ==== military: military service, MSDS messages, EMIS
-- ==== end military

-- ==== persons: external person service, person helper, report PS delegate
-- ==== end persons

-- ==== contact: contact information, demographics, Vet360
-- ==== end contact

-- ==== facilities: preferred facilities, OHI insurance, workflow cases, enrollment and financials history
-- ==== end facilities
