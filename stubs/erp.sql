-- Stand-in for the ERP's own tables (organisations, their locations, parameters, users, document
-- numbers) and its stored function FN_HCM_GET_PRF_ID, with a few sample rows.
CREATE TABLE ERP$PRF$ID (CLD_ID VARCHAR, SLOC_ID INT, HO_ORG_ID VARCHAR, DOC_TYPE_ID INT, LAST_NO INT,
    PRIMARY KEY (CLD_ID, SLOC_ID, HO_ORG_ID, DOC_TYPE_ID));
CREATE ALIAS FN_HCM_GET_PRF_ID FOR 'erp.HcmFunctions.fnHcmGetPrfId';

INSERT INTO ORG$HCM$HOL$CAL (CLD_ID, SLOC_ID, HO_ORG_ID, HOL_ID, HOL_DESC, HOL_TYPE, HOL_RECUR, HOL_YEAR, RANDOM_HOL_DT) VALUES
    ('0000', 1, '01', 'H1', 'Pongal', 2, 1, 2026, TIMESTAMP '2026-01-14 00:00:00'),
    ('0000', 1, '01', 'H2', 'New Year''s Day', 1, 2, 2025, TIMESTAMP '2025-01-01 00:00:00'),
    ('0000', 1, '01', 'H3', 'Diwali', 1, 1, 2026, TIMESTAMP '2026-11-08 00:00:00'),
    ('0000', 1, '02', 'H4', 'Onam', 1, 1, 2026, TIMESTAMP '2026-08-26 00:00:00');

CREATE TABLE ERP$ORG (ORG_ID VARCHAR PRIMARY KEY, ORG_DESC VARCHAR);
INSERT INTO ERP$ORG VALUES ('01', 'Head Office'), ('02', 'North Branch');

CREATE TABLE ERP$ORG$LOC (ORG_ID VARCHAR, LOC_ID VARCHAR, LOC_DESC VARCHAR, PRIMARY KEY (ORG_ID, LOC_ID));
INSERT INTO ERP$ORG$LOC VALUES ('01', 'L1', 'Main Building'), ('01', 'L2', 'Annexe'),
    ('02', 'L3', 'Delhi Depot'), ('02', 'L4', 'Noida Works');

INSERT INTO ORG$HCM$HOL$CAL$LOC (CLD_ID, SLOC_ID, HO_ORG_ID, HOL_ID, ORG_ID, LOC_ID) VALUES ('0000', 1, '01', 'H3', '01', 'L1');

CREATE TABLE ERP$PARAM (PARAM_TYPE VARCHAR, PARAM_ID INT, PARAM_DESC VARCHAR, PRIMARY KEY (PARAM_TYPE, PARAM_ID));
INSERT INTO ERP$PARAM VALUES ('RECUR', 1, 'Fixed date'), ('RECUR', 2, 'Nth week day of a month'),
    ('HOL_TYPE', 1, 'Gazetted'), ('HOL_TYPE', 2, 'Restricted'),
    ('WEEK_DAY', 1, 'Sunday'), ('WEEK_DAY', 2, 'Monday'), ('WEEK_DAY', 3, 'Tuesday'), ('WEEK_DAY', 4, 'Wednesday'),
    ('WEEK_DAY', 5, 'Thursday'), ('WEEK_DAY', 6, 'Friday'), ('WEEK_DAY', 7, 'Saturday'),
    ('NTH_DAY', 1, 'First'), ('NTH_DAY', 2, 'Second'), ('NTH_DAY', 3, 'Third'), ('NTH_DAY', 4, 'Fourth'), ('NTH_DAY', 5, 'Last');

CREATE TABLE ERP$USR (USR_ID INT PRIMARY KEY, USR_NAME VARCHAR);
INSERT INTO ERP$USR VALUES (1, 'admin'), (2, 'hr.manager');
