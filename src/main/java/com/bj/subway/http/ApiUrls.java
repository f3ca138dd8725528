/*
 * Gathers, as constants, the full request addresses the app uses. Most point at one HTTP server
 * and split across three service roots: subway, mealorder and trainOffline. A small uniform group
 * targets a second host and port, and four face entries target an external HTTPS host. Each
 * constant is a complete address rather than a path, so it can be passed as it stands as the url
 * argument of the HttpRequests methods. Changing the main server means editing every entry that
 * spells out the host, since none of them is built from the base constants.
 */
package com.bj.subway.http;

/**
 * Interface fields are implicitly public, static and final, so each is a compile-time constant
 * that the compiler may copy into classes that read it. After changing a value, rebuild those
 * classes as well.
 */
public interface ApiUrls {

    /**
     * Entries under the subway root are grouped by the path segment after it, such as appUser,
     * appOpinion or appAskFor, and the last segment names the server action.
     */
    String updatePersonInfoUrl = "http://203.0.113.10:8080/subway/appUser/updatePersonInfo";

    String addOptionUrl = "http://203.0.113.10:8080/subway/appOpinion/addOption";

    String uploadMyOpinionImageUrl = "http://203.0.113.10:8080/subway/appOpinion/uploadMyOpinionImage";

    String opinionTypeListUrl = "http://203.0.113.10:8080/subway/appOpinion/getOpinionTypeList";

    String myOpinionListUrl = "http://203.0.113.10:8080/subway/appOpinion/getMyOpinionList";

    String myOpinionByIdUrl = "http://203.0.113.10:8080/subway/appOpinion/getMyOpinionById";

    String myAskForListsUrl = "http://203.0.113.10:8080/subway/appAskFor/getMyAskForLists";

    /**
     * Here and in several entries below, the constant name and the last path segment are spelled
     * differently; only the path segment reaches the server.
     */
    String faQiDeShenQinInfoUrl = "http://203.0.113.10:8080/subway/appAskFor/getWoFaQiDeShenQinXinXi";

    String doCheckUrl = "http://203.0.113.10:8080/subway/appAskFor/doCheck";

    String allAskForTypeUrl = "http://203.0.113.10:8080/subway/appAskFor/getAllAskForType";

    String userApplyAskForUrl = "http://203.0.113.10:8080/subway/appAskFor/selectUserApplyAskForByUserId";

    String userFaceTokenGetUrl = "http://203.0.113.10:8080/subway/appUser/getUserFaceToken";

    String userFaceTokenSetUrl = "http://203.0.113.10:8080/subway/appUser/setUserFaceToken";

    String daKaQianUrl = "http://203.0.113.10:8080/subway/appClockIn/daKaQian";

    String qianDaoQianUrl = "http://203.0.113.10:8080/subway/appClockIn/qianDaoQian";

    String addClockInPrepareUrl = "http://203.0.113.10:8080/subway/appClockIn/addClockInPrepare";

    String daKaUrl = "http://203.0.113.10:8080/subway/appClockIn/daKa";

    String qianDaoUrl = "http://203.0.113.10:8080/subway/appClockIn/qianDao";

    String shenQingBuKaUrl = "http://203.0.113.10:8080/subway/appAskFor/shenQingBuKa";

    String attenceUrl = "http://203.0.113.10:8080/subway/appAttence/getAttence";

    String kanBukaXiangQinUrl = "http://203.0.113.10:8080/subway/appAskFor/KanBukaXiangQin";

    String myArrangeClassByMonthUrl = "http://203.0.113.10:8080/subway/appUser/getMyArrangeClassByMonth";

    String wodePaiBanLunChengUrl = "http://203.0.113.10:8080/subway/appUser/getWoDePaiBanLunCheng";

    String addressByBluetoothIpUrl = "http://203.0.113.10:8080/subway/appClockIn/getAddressByBluetoothIp";

    String appMessageListUrl = "http://203.0.113.10:8080/subway/appMessageList/appMessageList";

    String appSysNoticeUrl = "http://203.0.113.10:8080/subway/appMessageList/appSysNotice";

    /**
     * subwayBaseUrl, subwayBaseUrlCopy and subwayBaseUrlAlt all hold the same service root with no
     * trailing slash, so any path appended to one of them must start with "/".
     */
    String subwayBaseUrl = "http://203.0.113.10:8080/subway";

    String subwayBaseUrlCopy = "http://203.0.113.10:8080/subway";

    String useInfoUrl = "http://203.0.113.10:8080/subway/appClockInStatistics/getUseInfo";

    String clockingInDayStatisticsUrl = "http://203.0.113.10:8080/subway/appClockInStatistics/getClockingInDayStatistics";

    String clockingInMonthStatisticsUrl = "http://203.0.113.10:8080/subway/appClockInStatistics/getClockingInMonthStatistics";

    String searchOtherClockInStatisticUrl = "http://203.0.113.10:8080/subway/appClockInStatistics/searchOtherClockInStatistic";

    String otherClockInStatisticUrl = "http://203.0.113.10:8080/subway/appClockInStatistics/getOtherClockInStatistic";

    /**
     * From here the subway root also serves the CMSSysCompanyNotice, KaoShi, appTiKu and
     * GongZiTiao segments. Their mixed casing must match the server as written, because URL paths
     * are case-sensitive.
     */
    String newNoticeUrl = "http://203.0.113.10:8080/subway/CMSSysCompanyNotice/getNewNotice";

    String startExamUrl = "http://203.0.113.10:8080/subway/KaoShi/kaiShiKaoShi";

    String commitExamPaperUrl = "http://203.0.113.10:8080/subway/appTiKu/commitShiJuan";

    String wrongQuestionListUrl = "http://203.0.113.10:8080/subway/appTiKu/getCuoTiList";

    String removeWrongQuestionUrl = "http://203.0.113.10:8080/subway/appTiKu/removeCuoTi";

    String rankingBoardUrl = "http://203.0.113.10:8080/subway/KaoShi/paiHangBang";

    String scoreRankingUrl = "http://203.0.113.10:8080/subway/KaoShi/chengjiPaiHang";

    String noticeReadedUrl = "http://203.0.113.10:8080/subway/CMSSysCompanyNotice/updateNoticeReaded";

    String myScoresUrl = "http://203.0.113.10:8080/subway/KaoShi/selectWoDeChengJi";

    String scoreReportUrl = "http://203.0.113.10:8080/subway/KaoShi/chengJiBaoBiao";

    String trainingStatisticsUrl = "http://203.0.113.10:8080/subway/appTiKu/getPeiXunTongJi";

    String salaryListUrl = "http://203.0.113.10:8080/subway/GongZiTiao/selectGongZiTiaoList";

    String checkLoginUserUrl = "http://203.0.113.10:8080/subway/appUser/checkDengLuRen";

    /**
     * The mealorder entries use a separate service root on the same host and port;
     * mealorderBaseUrl further down holds that root on its own.
     */
    String mealMenuListUrl = "http://203.0.113.10:8080/mealorder/order/getMenuList";

    String childAddrsUrl = "http://203.0.113.10:8080/mealorder/menuAddr/getChildAddrs";

    String levelAddrsUrl = "http://203.0.113.10:8080/mealorder/menuAddr/getLevelAddrs";

    String addOrderUrl = "http://203.0.113.10:8080/mealorder/order/addOrder";

    String previousMenuOrderListUrl = "http://203.0.113.10:8080/mealorder/order/getPreviousMenuOrderList";

    /**
     * trainOffline is a third service root on the same host. Its sign entries sit here, while its
     * course and appraise entries are grouped further down beside trainOfflineBaseUrl.
     */
    String trainSignPrepareUrl = "http://203.0.113.10:8080/trainOffline/signRecord/trainSignPrepare";

    String trainSignUrl = "http://203.0.113.10:8080/trainOffline/signRecord/trainSign";


    String appIsReadUrl = "http://203.0.113.10:8080/subway/appMessageList/appIsRead";

    String clearMessageUrl = "http://203.0.113.10:8080/subway/appMessageList/clearMessage";



    /**
     * The set and get message-configuration entries share the appUser segment and differ only in
     * their action name.
     */
    String setMyJPushMsgConfUrl = "http://203.0.113.10:8080/subway/appUser/setMyJPushMsgConf";

    String getMyJPushMsgConfUrl = "http://203.0.113.10:8080/subway/appUser/getMyJPushMsgConf";

    String saveMessageTimeUrl = "http://203.0.113.10:8080/subway/appMessageList/saveMessageTime";

    String leaveMapListUrl = "http://203.0.113.10:8080/subway/appAskFor/getLeaveMapList";

    String askForLeaveDetailUrl = "http://203.0.113.10:8080/subway/appAskFor/getAskForLeaveDetail";

    String leaveDetailUrl = "http://203.0.113.10:8080/subway/appLeaveInfo/getLeavelDetail";

    String askForLeaveUrl = "http://203.0.113.10:8080/subway/appAskFor/askForLeave";

    String dealAskForLeaveUrl = "http://203.0.113.10:8080/subway/appAskFor/dealAskForLeave";

    String checkLeaveUrl = "http://203.0.113.10:8080/subway/appLeaveInfo/checkLeave";

    String checkLeaveNoPassUrl = "http://203.0.113.10:8080/subway/appLeaveInfo/checkLeaveNoPass";

    /**
     * Each leave type has its own constant and its own action under appLeaveInfo; no two of them
     * share a path.
     */
    String marriageLeaveUrl = "http://203.0.113.10:8080/subway/appLeaveInfo/askForMarriageLeave";

    String paternityLeaveUrl = "http://203.0.113.10:8080/subway/appLeaveInfo/askForPaternityLeave";

    String maternityLeaveUrl = "http://203.0.113.10:8080/subway/appLeaveInfo/askForMaternityLeave";

    String maternity1PrepareUrl = "http://203.0.113.10:8080/subway/appLeaveInfo/askForMaternity1Preper";

    String maternity1LeaveUrl = "http://203.0.113.10:8080/subway/appLeaveInfo/askForMaternity1Leave";

    String funeralLeaveUrl = "http://203.0.113.10:8080/subway/appLeaveInfo/askForFuneralLeave";

    String sickLeaveUrl = "http://203.0.113.10:8080/subway/appLeaveInfo/askForSickLeave";

    String companyLeaderListUrl = "http://203.0.113.10:8080/subway/appLeaveInfo/getCompanyLeaderList";

    String uploadLeaveImageUrl = "http://203.0.113.10:8080/subway/appLeaveInfo/uploadLeaveImage";

    String personalLeaveUrl = "http://203.0.113.10:8080/subway/appLeaveInfo/askForPersonalLeave";

    String annualLeaveUrl = "http://203.0.113.10:8080/subway/appLeaveInfo/askForAnnualLeave";

    String leavePrepareUrl = "http://203.0.113.10:8080/subway/appLeaveInfo/askFoLeavePrepare";

    String myClockInStatisticUrl = "http://203.0.113.10:8080/subway/appClockInStatistics/getMyClockInStatistic ";


    String subwayBaseUrlAlt = "http://203.0.113.10:8080/subway";

    String trainOfflineBaseUrl = "http://203.0.113.10:8080/trainOffline";

    String studentTrainsUrl = "http://203.0.113.10:8080/trainOffline/articipantUser/getStudentTrains";

    String listCourseUrl = "http://203.0.113.10:8080/trainOffline/articipantUser/listCourse";

    String appraiseByCourseIdUrl = "http://203.0.113.10:8080/trainOffline/appraise/getAppraiseByCourseId ";

    String commitAppraiseRecordUrl = "http://203.0.113.10:8080/trainOffline/appraiseRecord/commitAppraiseRecord";

    String faQiTiBanUrl = "http://203.0.113.10:8080/subway/appAskFor/faQiTiBanShenQin";

    String kanTiBanInfoUrl = "http://203.0.113.10:8080/subway/appAskFor/kanTiBanXiangXiXinXi";

    String tiBanApproveUrl = "http://203.0.113.10:8080/subway/appAskFor/TiBanShenHe";

    String mealorderBaseUrl = "http://203.0.113.10:8080/mealorder";

    /**
     * The uniform entries use a different host and port from every other entry, so editing the
     * main host leaves these three unchanged.
     */
    String uniformBaseUrl = "http://10.16.94.70:8083/uniform";

    String userFiguresUrl = "http://10.16.94.70:8083/uniform/userFigure/getUserFigures";

    String addUserFiguresUrl = "http://10.16.94.70:8083/uniform/userFigure/addUserFigures";


    String versionLastUrl = "http://203.0.113.10:8080/subway/appVersion/getVersionLast";

    /**
     * The loginManage entries sit under the same subway root as the rest; this interface only
     * supplies the address, and token handling happens elsewhere.
     */
    String loginUrl = "http://203.0.113.10:8080/subway/loginManage/login";

    String sendVerificationUrl = "http://203.0.113.10:8080/subway/loginManage/sendVerification";

    String registUrl = "http://203.0.113.10:8080/subway/loginManage/regist";

    String resetPasswordUrl = "http://203.0.113.10:8080/subway/loginManage/resetPassword";

    String logoutUrl = "http://203.0.113.10:8080/subway/appUser/logout";

    String provideDataUrl = "http://203.0.113.10:8080/subway/appUser/provideDataToImprovePersonalInformation";

    String uploadImageUrl = "http://203.0.113.10:8080/subway/appFileUpload/uploadImage";

    String studyListUrl = "http://203.0.113.10:8080/subway/appDictionaries/getStudyList";

    String joinCompanyUrl = "http://203.0.113.10:8080/subway/appUser/joinCompany";

    String slectJoinOrNotUrl = "http://203.0.113.10:8080/subway/appUser/slectJoinOrNot";

    String appAllowUrl = "http://203.0.113.10:8080/subway/appZxingImage/AppAllow";

    /**
     * These four face entries use HTTPS on an external recognition host, unlike the plain-HTTP
     * entries that point at the app's own servers.
     */
    String faceLiveDetectUrl = "https://recognition.image.myqcloud.com/face/livedetectpicture";

    String faceNewPersonUrl = "https://recognition.image.myqcloud.com/face/newperson";

    String faceDelPersonUrl = "https://recognition.image.myqcloud.com/face/delperson";

    String faceVerifyUrl = "https://recognition.image.myqcloud.com/face/verify";

    String tencentYunSignUrl = "http://203.0.113.10:8080/subway/appUser/getTencentYunSign";

    String validateContentUrl = "http://203.0.113.10:8080/subway/appZxingImage/validateContent";

    String userInfoUrl = "http://203.0.113.10:8080/subway/appUser/getUserInfo";

    /**
     * Each constant stands alone, so removing one affects only code that names it.
     */
    String setUserEmailUrl = "http://203.0.113.10:8080/subway/appUser/setUserEmail";

}
