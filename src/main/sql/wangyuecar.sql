-- The question database bundled as src/main/assets/wangyuecar.db: utils/DBManager copies it on first start and
-- MyApplication opens it with DaoMaster.DevOpenHelper at schema version 1 (user_version 1, so DevOpenHelper's
-- CREATE TABLE never runs on it). Column lists follow the DAOs in com/news/wangyueche/gen.
-- Rebuild it from the repository root after editing this file:
--   rm -f src/main/assets/wangyuecar.db && python3 -c "import sqlite3; c = sqlite3.connect('src/main/assets/wangyuecar.db'); c.executescript(open('src/main/sql/wangyuecar.sql', encoding='utf-8').read()); c.execute('VACUUM'); c.close()"
-- Chapters 401-405 are the national bank; 501-504 are area chapters whose AREA_CODE is the AMap adcode of the city
-- (HomeFragment compares it with the POI's adcode) and CITY_CODE its telephone city code. Answers are the bitmask
-- of utils/AnswerUtils (A 0x10, B 0x20, C 0x40, D 0x80, E 0x01, F 0x02); OPTION_TYPE 0 judgement, 1 single, 2 multiple.
-- The question texts are generated placeholders.

PRAGMA user_version = 1;

CREATE TABLE "t_capter" (
    "_id" INTEGER PRIMARY KEY,
    "TITLE" TEXT,
    "AREA_CODE" TEXT,
    "CITY_CODE" TEXT,
    "CODE" TEXT,
    "TOTAL" INTEGER NOT NULL
);

CREATE TABLE "t_exam_rule" (
    "_id" INTEGER PRIMARY KEY,
    "CAR_TYPE" TEXT,
    "CAR_NAME" TEXT,
    "RULE_TYPE" INTEGER NOT NULL,
    "DESC" TEXT,
    "PRICE" TEXT,
    "VERSION" INTEGER NOT NULL,
    "TOTAL" INTEGER NOT NULL,
    "COUNT" INTEGER NOT NULL,
    "UPDATE_TIME" TEXT,
    "QUESTION_NUM" INTEGER NOT NULL,
    "TOTAL_TIME" INTEGER NOT NULL,
    "PASS_SCORE" INTEGER NOT NULL,
    "FULL_SCORE" INTEGER NOT NULL,
    "RULE_JSON" TEXT
);

CREATE TABLE "t_question" (
    "ID" INTEGER,
    "QUESTION" TEXT,
    "OPTION_A" TEXT,
    "OPTION_B" TEXT,
    "OPTION_C" TEXT,
    "OPTION_D" TEXT,
    "OPTION_E" TEXT,
    "OPTION_F" TEXT,
    "CAPTER_ID" TEXT,
    "ANSWER" INTEGER,
    "OPTION_TYPE" INTEGER,
    "EXPLAINS" TEXT,
    "DIFFICULTY" INTEGER,
    "WRONG_RATE" REAL
);

-- The app's own tables, empty until first use: NationalFragment copies t_question into t_question_local on first
-- start, the exam screens write t_exam.
CREATE TABLE "t_question_local" ("_id" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ,"QUESTION" TEXT,"OPTION_A" TEXT,"OPTION_B" TEXT,"OPTION_C" TEXT,"OPTION_D" TEXT,"OPTION_E" TEXT,"OPTION_F" TEXT,"ANSWER" INTEGER NOT NULL ,"OPTION_TYPE" INTEGER NOT NULL ,"EXPLAINS" TEXT,"CAPTER_ID" TEXT,"DIFFICULTY" INTEGER NOT NULL ,"WRONG_RATE" REAL,"STATUS" INTEGER NOT NULL ,"COLLECT" INTEGER NOT NULL ,"POSITION" TEXT,"ANSWER_DATE" TEXT);
CREATE TABLE "t_exam" ("_id" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ,"DATE" TEXT,"SCORE" INTEGER NOT NULL ,"DURATION" INTEGER NOT NULL ,"CONTENT" TEXT,"RESULT" INTEGER NOT NULL );
CREATE TABLE "t_version" ("_id" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ,"QUESTION_VERSION_CODE" INTEGER NOT NULL ,"CAPTER_VERSION_CODE" INTEGER NOT NULL ,"EXAM_RULE_VERSION_CODE" INTEGER NOT NULL ,"MEDIA_VERSION_CODE" INTEGER NOT NULL ,"RECORD_VERSION_CODE" INTEGER NOT NULL ,"TIME" INTEGER NOT NULL );

-- Every data set ships at version 1; record version 1 means "never synced" (the sync sends mode "" for it).
INSERT INTO "t_version" ("QUESTION_VERSION_CODE", "CAPTER_VERSION_CODE", "EXAM_RULE_VERSION_CODE", "MEDIA_VERSION_CODE", "RECORD_VERSION_CODE", "TIME") VALUES (1, 1, 1, 1, 1, 0);

-- The mock exam: 50 questions in 50 minutes (20 judgement, 30 single choice drawn from chapters 401-405), 40 right to pass.
INSERT INTO "t_exam_rule" ("_id", "CAR_TYPE", "CAR_NAME", "RULE_TYPE", "DESC", "PRICE", "VERSION", "TOTAL", "COUNT", "UPDATE_TIME", "QUESTION_NUM", "TOTAL_TIME", "PASS_SCORE", "FULL_SCORE", "RULE_JSON")
VALUES (1, 'wangyue', '网约车', 1, '网络预约出租汽车驾驶员从业资格考试（全国公共科目）', '0', 1, 50, 2, '2024-01-01', 50, 3000, 40, 50, '[{"optionType":0,"count":20},{"optionType":1,"count":30}]');

INSERT INTO "t_capter" ("_id", "TITLE", "AREA_CODE", "CITY_CODE", "CODE", "TOTAL") VALUES
(401, '网约车相关法律法规', NULL, NULL, '401', 14),
(402, '驾驶员职业道德与服务规范', NULL, NULL, '402', 14),
(403, '安全运营与应急处置', NULL, NULL, '403', 14),
(404, '文明驾驶与节能减排', NULL, NULL, '404', 14),
(405, '道路交通安全常识', NULL, NULL, '405', 14),
(501, '北京市区域科目：地方法规', '110000', '010', '501', 5),
(502, '北京市区域科目：道路与地标', '110000', '010', '502', 5),
(503, '广州市区域科目：地方法规与地理', '440100', '020', '503', 5),
(504, '深圳市区域科目：地方法规与地理', '440300', '0755', '504', 5);

INSERT INTO "t_question" ("ID", "QUESTION", "OPTION_A", "OPTION_B", "OPTION_C", "OPTION_D", "OPTION_E", "OPTION_F", "CAPTER_ID", "ANSWER", "OPTION_TYPE", "EXPLAINS", "DIFFICULTY", "WRONG_RATE") VALUES
(1, '网约车相关法律法规 第1题（判断）：题目1的说法是错误的。', '正确', '错误', NULL, NULL, NULL, NULL, '401', 32, 0, '本题答案为错误。', 1, 0.36),
(2, '网约车相关法律法规 第2题（判断）：题目2的说法是错误的。', '正确', '错误', NULL, NULL, NULL, NULL, '401', 32, 0, '本题答案为错误。', 1, 0.05),
(3, '网约车相关法律法规 第3题（判断）：题目3的说法是正确的。', '正确', '错误', NULL, NULL, NULL, NULL, '401', 16, 0, '本题答案为正确。', 5, 0.35),
(4, '网约车相关法律法规 第4题（判断）：题目4的说法是错误的。', '正确', '错误', NULL, NULL, NULL, NULL, '401', 32, 0, '本题答案为错误。', 3, 0.25),
(5, '网约车相关法律法规 第5题（判断）：题目5的说法是错误的。', '正确', '错误', NULL, NULL, NULL, NULL, '401', 32, 0, '本题答案为错误。', 3, 0.36),
(6, '网约车相关法律法规 第6题（单选）：题目6中哪一项正确？', '选项A', '选项B（正确）', '选项C', '选项D', NULL, NULL, '401', 32, 1, '本题答案为B。', 4, 0.39),
(7, '网约车相关法律法规 第7题（单选）：题目7中哪一项正确？', '选项A（正确）', '选项B', '选项C', '选项D', NULL, NULL, '401', 16, 1, '本题答案为A。', 2, 0.41),
(8, '网约车相关法律法规 第8题（单选）：题目8中哪一项正确？', '选项A', '选项B', '选项C（正确）', '选项D', NULL, NULL, '401', 64, 1, '本题答案为C。', 5, 0.48),
(9, '网约车相关法律法规 第9题（单选）：题目9中哪一项正确？', '选项A（正确）', '选项B', '选项C', '选项D', NULL, NULL, '401', 16, 1, '本题答案为A。', 4, 0.26),
(10, '网约车相关法律法规 第10题（单选）：题目10中哪一项正确？', '选项A（正确）', '选项B', '选项C', '选项D', NULL, NULL, '401', 16, 1, '本题答案为A。', 3, 0.56),
(11, '网约车相关法律法规 第11题（单选）：题目11中哪一项正确？', '选项A', '选项B', '选项C', '选项D（正确）', NULL, NULL, '401', 128, 1, '本题答案为D。', 3, 0.33),
(12, '网约车相关法律法规 第12题（单选）：题目12中哪一项正确？', '选项A（正确）', '选项B', '选项C', '选项D', NULL, NULL, '401', 16, 1, '本题答案为A。', 2, 0.49),
(13, '网约车相关法律法规 第13题（多选）：题目13中哪些选项正确？', '选项A（正确）', '选项B', '选项C（正确）', '选项D（正确）', NULL, NULL, '401', 208, 2, '本题答案为ACD。', 3, 0.36),
(14, '网约车相关法律法规 第14题（多选）：题目14中哪些选项正确？', '选项A（正确）', '选项B', '选项C（正确）', '选项D', NULL, NULL, '401', 80, 2, '本题答案为AC。', 3, 0.20),
(15, '驾驶员职业道德与服务规范 第1题（判断）：题目15的说法是错误的。', '正确', '错误', NULL, NULL, NULL, NULL, '402', 32, 0, '本题答案为错误。', 3, 0.27),
(16, '驾驶员职业道德与服务规范 第2题（判断）：题目16的说法是错误的。', '正确', '错误', NULL, NULL, NULL, NULL, '402', 32, 0, '本题答案为错误。', 1, 0.37),
(17, '驾驶员职业道德与服务规范 第3题（判断）：题目17的说法是错误的。', '正确', '错误', NULL, NULL, NULL, NULL, '402', 32, 0, '本题答案为错误。', 5, 0.17),
(18, '驾驶员职业道德与服务规范 第4题（判断）：题目18的说法是正确的。', '正确', '错误', NULL, NULL, NULL, NULL, '402', 16, 0, '本题答案为正确。', 3, 0.24),
(19, '驾驶员职业道德与服务规范 第5题（判断）：题目19的说法是错误的。', '正确', '错误', NULL, NULL, NULL, NULL, '402', 32, 0, '本题答案为错误。', 4, 0.35),
(20, '驾驶员职业道德与服务规范 第6题（单选）：题目20中哪一项正确？', '选项A', '选项B（正确）', '选项C', '选项D', NULL, NULL, '402', 32, 1, '本题答案为B。', 2, 0.43),
(21, '驾驶员职业道德与服务规范 第7题（单选）：题目21中哪一项正确？', '选项A', '选项B（正确）', '选项C', '选项D', NULL, NULL, '402', 32, 1, '本题答案为B。', 5, 0.05),
(22, '驾驶员职业道德与服务规范 第8题（单选）：题目22中哪一项正确？', '选项A', '选项B（正确）', '选项C', '选项D', NULL, NULL, '402', 32, 1, '本题答案为B。', 2, 0.06),
(23, '驾驶员职业道德与服务规范 第9题（单选）：题目23中哪一项正确？', '选项A', '选项B', '选项C（正确）', '选项D', NULL, NULL, '402', 64, 1, '本题答案为C。', 5, 0.47),
(24, '驾驶员职业道德与服务规范 第10题（单选）：题目24中哪一项正确？', '选项A', '选项B', '选项C（正确）', '选项D', NULL, NULL, '402', 64, 1, '本题答案为C。', 3, 0.29),
(25, '驾驶员职业道德与服务规范 第11题（单选）：题目25中哪一项正确？', '选项A', '选项B', '选项C', '选项D（正确）', NULL, NULL, '402', 128, 1, '本题答案为D。', 3, 0.13),
(26, '驾驶员职业道德与服务规范 第12题（单选）：题目26中哪一项正确？', '选项A', '选项B', '选项C', '选项D（正确）', NULL, NULL, '402', 128, 1, '本题答案为D。', 1, 0.16),
(27, '驾驶员职业道德与服务规范 第13题（多选）：题目27中哪些选项正确？', '选项A（正确）', '选项B（正确）', '选项C', '选项D（正确）', NULL, NULL, '402', 176, 2, '本题答案为ABD。', 2, 0.56),
(28, '驾驶员职业道德与服务规范 第14题（多选）：题目28中哪些选项正确？', '选项A', '选项B（正确）', '选项C', '选项D（正确）', NULL, NULL, '402', 160, 2, '本题答案为BD。', 4, 0.55),
(29, '安全运营与应急处置 第1题（判断）：题目29的说法是正确的。', '正确', '错误', NULL, NULL, NULL, NULL, '403', 16, 0, '本题答案为正确。', 4, 0.35),
(30, '安全运营与应急处置 第2题（判断）：题目30的说法是正确的。', '正确', '错误', NULL, NULL, NULL, NULL, '403', 16, 0, '本题答案为正确。', 4, 0.10),
(31, '安全运营与应急处置 第3题（判断）：题目31的说法是正确的。', '正确', '错误', NULL, NULL, NULL, NULL, '403', 16, 0, '本题答案为正确。', 3, 0.33),
(32, '安全运营与应急处置 第4题（判断）：题目32的说法是正确的。', '正确', '错误', NULL, NULL, NULL, NULL, '403', 16, 0, '本题答案为正确。', 2, 0.06),
(33, '安全运营与应急处置 第5题（判断）：题目33的说法是正确的。', '正确', '错误', NULL, NULL, NULL, NULL, '403', 16, 0, '本题答案为正确。', 1, 0.21),
(34, '安全运营与应急处置 第6题（单选）：题目34中哪一项正确？', '选项A', '选项B', '选项C（正确）', '选项D', NULL, NULL, '403', 64, 1, '本题答案为C。', 2, 0.21),
(35, '安全运营与应急处置 第7题（单选）：题目35中哪一项正确？', '选项A', '选项B', '选项C', '选项D（正确）', NULL, NULL, '403', 128, 1, '本题答案为D。', 3, 0.38),
(36, '安全运营与应急处置 第8题（单选）：题目36中哪一项正确？', '选项A', '选项B', '选项C（正确）', '选项D', NULL, NULL, '403', 64, 1, '本题答案为C。', 4, 0.31),
(37, '安全运营与应急处置 第9题（单选）：题目37中哪一项正确？', '选项A', '选项B', '选项C', '选项D（正确）', NULL, NULL, '403', 128, 1, '本题答案为D。', 3, 0.43),
(38, '安全运营与应急处置 第10题（单选）：题目38中哪一项正确？', '选项A', '选项B', '选项C', '选项D（正确）', NULL, NULL, '403', 128, 1, '本题答案为D。', 4, 0.36),
(39, '安全运营与应急处置 第11题（单选）：题目39中哪一项正确？', '选项A', '选项B（正确）', '选项C', '选项D', NULL, NULL, '403', 32, 1, '本题答案为B。', 4, 0.36),
(40, '安全运营与应急处置 第12题（单选）：题目40中哪一项正确？', '选项A', '选项B', '选项C（正确）', '选项D', NULL, NULL, '403', 64, 1, '本题答案为C。', 4, 0.25),
(41, '安全运营与应急处置 第13题（多选）：题目41中哪些选项正确？', '选项A', '选项B（正确）', '选项C（正确）', '选项D（正确）', NULL, NULL, '403', 224, 2, '本题答案为BCD。', 5, 0.22),
(42, '安全运营与应急处置 第14题（多选）：题目42中哪些选项正确？', '选项A（正确）', '选项B（正确）', '选项C', '选项D（正确）', NULL, NULL, '403', 176, 2, '本题答案为ABD。', 3, 0.40),
(43, '文明驾驶与节能减排 第1题（判断）：题目43的说法是正确的。', '正确', '错误', NULL, NULL, NULL, NULL, '404', 16, 0, '本题答案为正确。', 4, 0.08),
(44, '文明驾驶与节能减排 第2题（判断）：题目44的说法是正确的。', '正确', '错误', NULL, NULL, NULL, NULL, '404', 16, 0, '本题答案为正确。', 5, 0.54),
(45, '文明驾驶与节能减排 第3题（判断）：题目45的说法是错误的。', '正确', '错误', NULL, NULL, NULL, NULL, '404', 32, 0, '本题答案为错误。', 3, 0.28),
(46, '文明驾驶与节能减排 第4题（判断）：题目46的说法是错误的。', '正确', '错误', NULL, NULL, NULL, NULL, '404', 32, 0, '本题答案为错误。', 4, 0.59),
(47, '文明驾驶与节能减排 第5题（判断）：题目47的说法是错误的。', '正确', '错误', NULL, NULL, NULL, NULL, '404', 32, 0, '本题答案为错误。', 2, 0.14),
(48, '文明驾驶与节能减排 第6题（单选）：题目48中哪一项正确？', '选项A', '选项B', '选项C（正确）', '选项D', NULL, NULL, '404', 64, 1, '本题答案为C。', 5, 0.05),
(49, '文明驾驶与节能减排 第7题（单选）：题目49中哪一项正确？', '选项A', '选项B', '选项C', '选项D（正确）', NULL, NULL, '404', 128, 1, '本题答案为D。', 5, 0.36),
(50, '文明驾驶与节能减排 第8题（单选）：题目50中哪一项正确？', '选项A（正确）', '选项B', '选项C', '选项D', NULL, NULL, '404', 16, 1, '本题答案为A。', 4, 0.19),
(51, '文明驾驶与节能减排 第9题（单选）：题目51中哪一项正确？', '选项A（正确）', '选项B', '选项C', '选项D', NULL, NULL, '404', 16, 1, '本题答案为A。', 3, 0.28),
(52, '文明驾驶与节能减排 第10题（单选）：题目52中哪一项正确？', '选项A', '选项B（正确）', '选项C', '选项D', NULL, NULL, '404', 32, 1, '本题答案为B。', 2, 0.43),
(53, '文明驾驶与节能减排 第11题（单选）：题目53中哪一项正确？', '选项A', '选项B', '选项C（正确）', '选项D', NULL, NULL, '404', 64, 1, '本题答案为C。', 2, 0.07),
(54, '文明驾驶与节能减排 第12题（单选）：题目54中哪一项正确？', '选项A（正确）', '选项B', '选项C', '选项D', NULL, NULL, '404', 16, 1, '本题答案为A。', 1, 0.07),
(55, '文明驾驶与节能减排 第13题（多选）：题目55中哪些选项正确？', '选项A（正确）', '选项B', '选项C（正确）', '选项D（正确）', NULL, NULL, '404', 208, 2, '本题答案为ACD。', 1, 0.49),
(56, '文明驾驶与节能减排 第14题（多选）：题目56中哪些选项正确？', '选项A（正确）', '选项B', '选项C', '选项D（正确）', NULL, NULL, '404', 144, 2, '本题答案为AD。', 5, 0.45),
(57, '道路交通安全常识 第1题（判断）：题目57的说法是错误的。', '正确', '错误', NULL, NULL, NULL, NULL, '405', 32, 0, '本题答案为错误。', 4, 0.36),
(58, '道路交通安全常识 第2题（判断）：题目58的说法是错误的。', '正确', '错误', NULL, NULL, NULL, NULL, '405', 32, 0, '本题答案为错误。', 2, 0.57),
(59, '道路交通安全常识 第3题（判断）：题目59的说法是错误的。', '正确', '错误', NULL, NULL, NULL, NULL, '405', 32, 0, '本题答案为错误。', 4, 0.35),
(60, '道路交通安全常识 第4题（判断）：题目60的说法是错误的。', '正确', '错误', NULL, NULL, NULL, NULL, '405', 32, 0, '本题答案为错误。', 4, 0.40),
(61, '道路交通安全常识 第5题（判断）：题目61的说法是正确的。', '正确', '错误', NULL, NULL, NULL, NULL, '405', 16, 0, '本题答案为正确。', 5, 0.09),
(62, '道路交通安全常识 第6题（单选）：题目62中哪一项正确？', '选项A', '选项B', '选项C（正确）', '选项D', NULL, NULL, '405', 64, 1, '本题答案为C。', 3, 0.23),
(63, '道路交通安全常识 第7题（单选）：题目63中哪一项正确？', '选项A', '选项B', '选项C（正确）', '选项D', NULL, NULL, '405', 64, 1, '本题答案为C。', 1, 0.10),
(64, '道路交通安全常识 第8题（单选）：题目64中哪一项正确？', '选项A', '选项B', '选项C（正确）', '选项D', NULL, NULL, '405', 64, 1, '本题答案为C。', 3, 0.22),
(65, '道路交通安全常识 第9题（单选）：题目65中哪一项正确？', '选项A', '选项B', '选项C', '选项D（正确）', NULL, NULL, '405', 128, 1, '本题答案为D。', 4, 0.33),
(66, '道路交通安全常识 第10题（单选）：题目66中哪一项正确？', '选项A', '选项B', '选项C（正确）', '选项D', NULL, NULL, '405', 64, 1, '本题答案为C。', 1, 0.50),
(67, '道路交通安全常识 第11题（单选）：题目67中哪一项正确？', '选项A（正确）', '选项B', '选项C', '选项D', NULL, NULL, '405', 16, 1, '本题答案为A。', 2, 0.57),
(68, '道路交通安全常识 第12题（单选）：题目68中哪一项正确？', '选项A', '选项B（正确）', '选项C', '选项D', NULL, NULL, '405', 32, 1, '本题答案为B。', 5, 0.52),
(69, '道路交通安全常识 第13题（多选）：题目69中哪些选项正确？', '选项A', '选项B（正确）', '选项C', '选项D（正确）', NULL, NULL, '405', 160, 2, '本题答案为BD。', 3, 0.07),
(70, '道路交通安全常识 第14题（多选）：题目70中哪些选项正确？', '选项A', '选项B（正确）', '选项C（正确）', '选项D', NULL, NULL, '405', 96, 2, '本题答案为BC。', 4, 0.26),
(71, '北京市区域科目：地方法规 第1题（判断）：题目71的说法是错误的。', '正确', '错误', NULL, NULL, NULL, NULL, '501', 32, 0, '本题答案为错误。', 2, 0.51),
(72, '北京市区域科目：地方法规 第2题（判断）：题目72的说法是错误的。', '正确', '错误', NULL, NULL, NULL, NULL, '501', 32, 0, '本题答案为错误。', 4, 0.40),
(73, '北京市区域科目：地方法规 第3题（单选）：题目73中哪一项正确？', '选项A', '选项B（正确）', '选项C', '选项D', NULL, NULL, '501', 32, 1, '本题答案为B。', 4, 0.52),
(74, '北京市区域科目：地方法规 第4题（单选）：题目74中哪一项正确？', '选项A', '选项B', '选项C', '选项D（正确）', NULL, NULL, '501', 128, 1, '本题答案为D。', 1, 0.13),
(75, '北京市区域科目：地方法规 第5题（多选）：题目75中哪些选项正确？', '选项A', '选项B', '选项C（正确）', '选项D（正确）', NULL, NULL, '501', 192, 2, '本题答案为CD。', 1, 0.16),
(76, '北京市区域科目：道路与地标 第1题（判断）：题目76的说法是错误的。', '正确', '错误', NULL, NULL, NULL, NULL, '502', 32, 0, '本题答案为错误。', 2, 0.16),
(77, '北京市区域科目：道路与地标 第2题（判断）：题目77的说法是正确的。', '正确', '错误', NULL, NULL, NULL, NULL, '502', 16, 0, '本题答案为正确。', 2, 0.37),
(78, '北京市区域科目：道路与地标 第3题（单选）：题目78中哪一项正确？', '选项A', '选项B', '选项C', '选项D（正确）', NULL, NULL, '502', 128, 1, '本题答案为D。', 2, 0.19),
(79, '北京市区域科目：道路与地标 第4题（单选）：题目79中哪一项正确？', '选项A', '选项B（正确）', '选项C', '选项D', NULL, NULL, '502', 32, 1, '本题答案为B。', 4, 0.49),
(80, '北京市区域科目：道路与地标 第5题（多选）：题目80中哪些选项正确？', '选项A（正确）', '选项B', '选项C（正确）', '选项D', NULL, NULL, '502', 80, 2, '本题答案为AC。', 5, 0.41),
(81, '广州市区域科目：地方法规与地理 第1题（判断）：题目81的说法是正确的。', '正确', '错误', NULL, NULL, NULL, NULL, '503', 16, 0, '本题答案为正确。', 5, 0.29),
(82, '广州市区域科目：地方法规与地理 第2题（判断）：题目82的说法是正确的。', '正确', '错误', NULL, NULL, NULL, NULL, '503', 16, 0, '本题答案为正确。', 3, 0.59),
(83, '广州市区域科目：地方法规与地理 第3题（单选）：题目83中哪一项正确？', '选项A', '选项B', '选项C', '选项D（正确）', NULL, NULL, '503', 128, 1, '本题答案为D。', 5, 0.33),
(84, '广州市区域科目：地方法规与地理 第4题（单选）：题目84中哪一项正确？', '选项A（正确）', '选项B', '选项C', '选项D', NULL, NULL, '503', 16, 1, '本题答案为A。', 4, 0.59),
(85, '广州市区域科目：地方法规与地理 第5题（多选）：题目85中哪些选项正确？', '选项A', '选项B（正确）', '选项C（正确）', '选项D', NULL, NULL, '503', 96, 2, '本题答案为BC。', 5, 0.56),
(86, '深圳市区域科目：地方法规与地理 第1题（判断）：题目86的说法是错误的。', '正确', '错误', NULL, NULL, NULL, NULL, '504', 32, 0, '本题答案为错误。', 3, 0.47),
(87, '深圳市区域科目：地方法规与地理 第2题（判断）：题目87的说法是正确的。', '正确', '错误', NULL, NULL, NULL, NULL, '504', 16, 0, '本题答案为正确。', 2, 0.15),
(88, '深圳市区域科目：地方法规与地理 第3题（单选）：题目88中哪一项正确？', '选项A', '选项B（正确）', '选项C', '选项D', NULL, NULL, '504', 32, 1, '本题答案为B。', 4, 0.09),
(89, '深圳市区域科目：地方法规与地理 第4题（单选）：题目89中哪一项正确？', '选项A（正确）', '选项B', '选项C', '选项D', NULL, NULL, '504', 16, 1, '本题答案为A。', 1, 0.07),
(90, '深圳市区域科目：地方法规与地理 第5题（多选）：题目90中哪些选项正确？', '选项A（正确）', '选项B', '选项C（正确）', '选项D（正确）', NULL, NULL, '504', 208, 2, '本题答案为ACD。', 3, 0.43);
