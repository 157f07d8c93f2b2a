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
-- ==== end contact

-- ==== facilities: preferred facilities, OHI insurance, workflow cases, enrollment and financials history
-- Person 101: four enrollment determinations (verified, cancelled/declined, closed application,
-- verified again, the current one), two versions of his 2020 income test and one of 2021, and a
-- MEC period covering January to June.
INSERT INTO PERSON (PERSON_ID, VERSION, VPID_VALUE, ENROLLMENT_DETERMINATION_ID) VALUES (101, 0, '0000001010000101V101101000000', 104);
INSERT INTO ENROLLMENT_DETERMINATION (ENROLLMENT_DETERMINATION_ID, VERSION, PERSON_ID, ENROLLMENT_STATUS_ID, EFFECTIVE_DATE, RECORD_CREATED_DATE, RECORD_MODIFIED_DATE) VALUES
    (101, 0, 101, 2, TIMESTAMP '2020-01-01 00:00:00', TIMESTAMP '2020-01-01 10:00:00', TIMESTAMP '2020-01-01 10:00:00'),
    (102, 0, 101, 9, TIMESTAMP '2021-01-01 00:00:00', TIMESTAMP '2021-01-01 10:00:00', TIMESTAMP '2021-01-01 10:00:00'),
    (103, 0, 101, 11, TIMESTAMP '2022-01-01 00:00:00', TIMESTAMP '2022-01-01 10:00:00', TIMESTAMP '2022-01-01 10:00:00'),
    (104, 0, 101, 2, TIMESTAMP '2023-03-15 00:00:00', TIMESTAMP '2023-03-15 10:00:00', TIMESTAMP '2023-03-15 10:00:00');
INSERT INTO INCOME_TEST (INCOME_TEST_ID, VERSION, PERSON_ID, INCOME_YEAR, EFFECTIVE_DATE, RECORD_CREATED_DATE, RECORD_END_DATE) VALUES
    (101, 0, 101, 2020, TIMESTAMP '2021-02-01 00:00:00', TIMESTAMP '2021-02-01 10:00:00', TIMESTAMP '2021-08-01 10:00:00'),
    (102, 0, 101, 2020, TIMESTAMP '2021-08-01 00:00:00', TIMESTAMP '2021-08-01 10:00:00', NULL),
    (103, 0, 101, 2021, TIMESTAMP '2022-03-01 00:00:00', TIMESTAMP '2022-03-01 10:00:00', NULL);
INSERT INTO INCOME_TEST_STATUS (INCOME_TEST_STATUS_ID, VERSION, INCOME_TEST_ID, INCOME_TEST_TYPE_ID, MEANS_TEST_STATUS_ID) VALUES
    (101, 0, 101, 1, 5), (102, 0, 102, 1, 1), (103, 0, 103, 1, 2);
INSERT INTO MEC_PERIOD (MEC_PERIOD_ID, VERSION, PERSON_ID, COVERED_ALL_12_MONTHS, RECORD_MODIFIED_DATE) VALUES (101, 0, 101, 0, TIMESTAMP '2023-01-10 00:00:00');
INSERT INTO MEC_PERIOD_MONTH (MEC_PERIOD_ID, COVERAGE_MONTH, COVERED) VALUES
    (101, '1', 1), (101, '2', 1), (101, '3', 1), (101, '4', 1), (101, '5', 1), (101, '6', 1), (101, '7', 0);
-- ==== end facilities
