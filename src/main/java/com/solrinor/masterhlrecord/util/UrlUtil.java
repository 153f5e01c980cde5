/*
 * Collects the server addresses the app talks to as string constants, and each one is formed by
 * appending a route path to one shared API base. One helper builds an address for a named resource
 * on a separate storage host. Callers read the constants directly. Nothing here opens a
 * connection, adds parameters or checks a response, so request bodies and headers are the caller's
 * concern. Routes are grouped by their first path segment, such as user, main, voice, audio, pay,
 * cloud, phone and call. Apart from the query string on the app version route, every route here is
 * a bare path.
 */
package com.solrinor.masterhlrecord.util;

import java.util.Locale;

/**
 * Has only static members and no instance state, so it is read through the class name. Every
 * endpoint is a static final String built only from literals and other such constants. That makes
 * each a compile-time constant, which Java copies into the code that reads it, so a changed value
 * reaches callers only when they are recompiled.
 */
public class UrlUtil {

    /**
     * Ends with a slash, and every route below is appended without a leading one, so the two
     * halves must keep that split. Dropping this trailing slash would run the host and the first
     * route segment together. Adding a leading slash to a route would produce a double slash.
     * Changing this one value moves every API constant in the class to the new server, because all
     * of them are concatenated from it.
     */
    public static final String API_BASE_URL = "https://api.recorder.example/";

    /**
     * Relative folder on the storage host that holds named resources. Like the base URLs, it keeps
     * its trailing slash so a bare file name can follow it directly. It is private and in this
     * class is read only by getOssResUrlByName.
     */
    private static final String OSS_BASE_RES_PATH = "res/";

    /**
     * Storage host for resources, kept apart from API_BASE_URL so resources and API calls can be
     * served from different servers. Only getOssResUrlByName joins it with the resource folder, so
     * resource addresses are meant to be built through that method.
     */
    private static final String OSS_BASE_URL = "https://record-res.oss.example/";


    //用户登录，获取用户信息，若登录失败返回失败信息
    public static final String USER_LOGIN_URL = API_BASE_URL + "user/login";

    //发送验证码
    public static final String USER_SENDSMS_URL = API_BASE_URL + "user/sendSms";

    //游客注册
    public static final String USER_VISITOR_URL = API_BASE_URL + "user/visitor";

    //用户认证
    public static final String USER_AUTH_URL = API_BASE_URL + "user/autha";

    //同步用户信息
    public static final String USER_SYNC_USER_URL = API_BASE_URL + "user/syncUser";

    //录取记录删除
    public static final String  AUDIO_RECORD_DELETE_LIST = API_BASE_URL + "record/deleteRecord";

    // 消息反馈
    public static final String POST_ADDFEEDBACK =API_BASE_URL +"feedback/add" ;

    // 问题反馈
    public static final String USER_SUGGEST_EXCEPT =API_BASE_URL +"feedback/exception" ;


    //主页录音列表,转写结果
    public static final String  GETMAINRECORD = API_BASE_URL + "main/getAll";


    //重命名
    public static final String  AUDIO_MAINRECORDRENAME = API_BASE_URL + "main/rename";
    //录取列表
    public static final String  AUDIO_RECORD_GET = API_BASE_URL + "record/getRecord";

    //获取语音转文字时支持的语言列表以及单价
    public static final String TRANSLATE_LANGUAGE_SUPPORT_LIST = API_BASE_URL + "transfer/getSupportLanguageList";

    //语音合成
    public static final String AUDIO_TTS_TEXT_SPEECH = API_BASE_URL + "text/speech";

    //主列表--音频导入
    public static final String MAINRECORDADDIMPORT = API_BASE_URL + "main/addImport";
    //主列表--录取导入
    public static final String MAINRECORDADDCALLRECORD = API_BASE_URL + "main/addCallRecord";

    //主列表--转写记录导入
    public static final String MAINRECORDADDNTRANSFER = API_BASE_URL + "main/addNTransfer";

    //主列表--翻译记录导入
    public static final String MAINRECORDADDNTRANSLATE = API_BASE_URL + "main/addNTranslate";

    //音频切割导出
    public static final String MAINRECORDADDCUT = API_BASE_URL + "main/addCut";

    //主列表--人声分类导出
    public static final String MAINRECORDSEPARATIONONE = API_BASE_URL + "main/addSeparationExport";

    //主列表--转换记录
    public static final String AUDIO_MAINRECORDTRANSFER = API_BASE_URL + "main/transfer";

    //主列表--记录删除
    public static final String AUDIO_MAINRECORDDELETE = API_BASE_URL + "main/delete";

    //获取语音合成列表
    public static final String AUDIO_TTS_GET_SPEECH = API_BASE_URL+ "text/getSpeech";

    //删除语音合成记录
    public static final String AUDIO_TTS_DELETE_SPEECH = API_BASE_URL + "text/deleteSpeech";

    //导出语音合成记录
    public static final String AUDIO_TTS_EXPORT_SPEECH = API_BASE_URL + "text/exportSpeech";

    //语音合成，所支持的语言类型
    public static final String AUDIO_TTS_GETSUPPORT_LIST = API_BASE_URL +"text/getSupportList";

    //提交订单-百度
    public static final String BAIDU_ORDERS = API_BASE_URL+"baidu/orders";
    //执行订单-百度
    public static final String BAIDU_ACTIVATE = API_BASE_URL+"baidu/active";
    //注册访客
    public static final String BAIDU_REGISTER = API_BASE_URL+"baidu/register";
    //ip查询国家地区
    public static final String BAIDU_GETBYIP = API_BASE_URL+"baidu/getByip";

    //提交订单-抖音专用
    public static final String DY_ORDERS = API_BASE_URL+"dy/orders";
    //执行订单-抖音专用
    public static final String DY_ACTIVATE = API_BASE_URL+"dy/active";
    //注册访客-抖音专用
    public static final String DY_REGISTER = API_BASE_URL+"dy/register";
    //ip查询国家地区-抖音专用
    public static final String DY_GET_BY_IP = API_BASE_URL+"dy/getByIp";

    //语音转文字
    //实时语音转文字开始
    public static final String REALTIME_VOICE_START = API_BASE_URL + "voice/realTimeStart";
    //实时语音转文字停止
    public static final String REALTIME_VOICE_STOP = API_BASE_URL + "voice/realTimeStop";
    //获取音频文件
    public static final String AUDIO_GETAudioGet = API_BASE_URL + "audio/getAudioGet";
    //创建音频导出
    public static final String AUDIO_EXPORTAudioGet = API_BASE_URL + "audio/exportAudioGet";
    //删除音频导出记录
    public static final String AUDIO_DELETEAUDIOGET = API_BASE_URL + "audio/deleteAudioGet";
    //删除音频导出记录
    public static final String AUDIO_DELETEAUDIOGETLIST = API_BASE_URL + "audio/deleteAudioGetList";

    /**
     * Route for adding a record. It shares the record prefix with record/getRecord and
     * record/deleteRecord declared above, and the three differ only in the final segment.
     */
    public static final String AUDIO_RECORD = API_BASE_URL + "record/add";

    /**
     * Route for creating a share. It pairs with SHARE_GET below under the same share prefix.
     */
    public static final String SHARE_ADD = API_BASE_URL + "share/addShare";

    /**
     * Route that reads shared data back. It is the read side of the pair started by SHARE_ADD.
     */
    public static final String SHARE_GET = API_BASE_URL + "share/getData";
    //语音列表接口
    public static final String AUDIO_GETVOICETRANSFER = API_BASE_URL + "voice/getAudioTransfer";

    //创建转写接口
    public static final String AUDIO_TRANSFER= API_BASE_URL + "voice/audioTransfer";

    //更新转写主列表
    public static final String AUDIO_TRANSFERMAINRECORDUPDATE= API_BASE_URL + "voice/mainRecordTransferUpdate";

    //转写查询转写状态列表 进度列表
    public static final String AUDIO_GETVOICETRANSFERSTATE= API_BASE_URL + "voice/getAudioTransferState";
    //转写查询转写状态列表 进度条
    public static final String AUDIO_GETVOICETRANSFERSTATEITEM= API_BASE_URL + "voice/getAudioTransferStateItem";

    //实时获取转写文字，开始接口
    public static final String REALTIME_TRANSFER_VOICE_START =API_BASE_URL+"voice/realTimeTransferStart";

    //实时获取转写文字，停止接口
    public static final String REALTIME_TRANSFER_VOICE_STOP= API_BASE_URL+"voice/realTimeTransferStop";

    //分割请求接口
    public static final String AUDIO_SEPARATION= API_BASE_URL+"audio/Separation";

    //分割添加接口
    public static final String AUDIO_ADDSEPARATION= API_BASE_URL+"audio/addSeparation";

    //分割查找接口
    public static final String AUDIO_GETSEPARATION= API_BASE_URL+"audio/getSeparation";

    //分割结果导出接口
    public static final String AUDIO_EXPORTSEPARATION= API_BASE_URL+"audio/exportSeparation";

    //分割删除接口
    public static final String AUDIO_DELETESEPARATION= API_BASE_URL+"audio/deleteSeparation";

    //分割删除接口 队列
    public static final String AUDIO_DELETESEPARATIONLIST= API_BASE_URL+"audio/deleteSeparationList";

    //分割结果获取接口--人声分类 获取uid
    public static final String AUDIO_GETSEPARATIONUID= API_BASE_URL+"audio/getSeparationUid";

    //音频去噪请求接口
    public static final String AUDIO_DNOISE= API_BASE_URL+"audio/denoise";

    //音频去噪查找接口
    public static final String AUDIO_GETDNOISE= API_BASE_URL+"audio/getDnoise";

    //音频降噪结果导出接口
    public static final String AUDIO_EXPORTDENOISE= API_BASE_URL+"audio/exportDnoise";

    //音频降噪删除接口
    public static final String AUDIO_DELETEDNOISE= API_BASE_URL+"audio/deleteDnoise";

    //删除音频队列
    public static final String AUDIO_DELETEDNOISELIST= API_BASE_URL+"audio/deleteDnoiseList";

    //获取UID
    public static final String AUDIO_GETDNOISEUID= API_BASE_URL+"audio/getDnoiseUid";

    //音频转换请求接口
    public static final String AUDIO_ADDTRANSFORMAT= API_BASE_URL+"audio/addTransformat";

    //音频转换获取接口
    public static final String AUDIO_GETTRANSFORMAT= API_BASE_URL+"audio/getTransformat";

    //音频转换导出接口
    public static final String AUDIO_EXPORTAudioTRANSFORMAT= API_BASE_URL+"audio/exportTransformat";

    //音频转换删除队列接口
    public static final String AUDIO_DELETEAudioTRANSFORMATLIST= API_BASE_URL+"audio/deleteTransformatList";

    //音频转文类型获取接口
    public static final String TRANSLATE_ATB= API_BASE_URL+"transfer/atb";

    //提取wav波形信息-本地
    public static final String AUDIO_GETAUDIOWAVLOCAL= API_BASE_URL+"audio/getVideoWav";

    //提取wav波形信息-URL
    public static final String AUDIO_GETAUDIOWAVURL= API_BASE_URL+"audio/getVideoWavFromUrl";

    //人工转写接口
    public static final String TRANSLATE_AUTO= API_BASE_URL+"transfer/auto";

    //VIP:用户查询
    public static final String USER_VIP_INFO =API_BASE_URL + "user/getVipInfo";

    //VIP:评论列表
    public static final String USER_VIP_COMMENT_GET =API_BASE_URL + "user/vipCommentList";

    //微信支付-版本升级
    public static final String VIP_PAY_WX =API_BASE_URL + "pay/wxvip";

    //支付宝-版本升级
    public static final String VIP_PAY_ALI =API_BASE_URL + "pay/alivip";
    //微信支付-版本升级-新
    public static final String VIP_PAY_WX_N =API_BASE_URL + "pay/wxVipPay";

    //支付宝-版本升级-新
    public static final String VIP_PAY_ALI_N =API_BASE_URL + "pay/aliVipPay";

    //查询支付订单
    public static final String  BILL_PAY_ALI =API_BASE_URL + "pay/alibill";

    //查询支付订单
    public static final String  BILL_PAY_WX =API_BASE_URL + "pay/wxbill";

    //开通转写时长
    public static final String VOICE_PAY_WX =API_BASE_URL + "pay/wxvoice";

    //开通转写时长
    public static final String VOICE_PAY_ALI =API_BASE_URL + "pay/alivoice";

    //开通空间
    public static final String SPACE_PAY_WX =API_BASE_URL + "pay/wxspace";

    //开通空间
    public static final String SPACE_PAY_ALI =API_BASE_URL +"pay/alispace";

    //添加联系人
    public static final String ADD_CONTACT =API_BASE_URL + "contact/addContact";



    //添加联系人列表
    public static final String ADD_CONTACT_LIST =API_BASE_URL + "contact/addContactList";

    //获取联系人列表
    public static final String GET_CONTACT_LIST =API_BASE_URL + "contact/getContact";

    //VIP:获取商品列表
    public static final String GET_PRODUCT_LIST =API_BASE_URL + "product/getList";

    //VIP:获取开通历史
    public static final String GET_VIP_HISTORY =API_BASE_URL + "vip/history";

    //删除通讯
    public static final String DELETECONTACT =API_BASE_URL + "contact/deleteContact";

    //云空间列表文件
    public static final String CLOUD_LIST_FILE_URL = API_BASE_URL +"cloud/list";

    //云空间 上传文件
    public static final String CLOUD_POSTFILE = API_BASE_URL +"cloud/upload";

    //文件夹新建接口
    public static final String CLOUD_POSTCREATEFLODER = API_BASE_URL +"cloud/createFloder";
    //文件删除接口
    public static final String CLOUD_POSTDELETEFILE = API_BASE_URL +"cloud/deleteFile";

    //文件夹删除接口
    public static final String CLOUD_POSTDELETEFLODER = API_BASE_URL +"cloud/deleteFloder";

    //删除转写队列
    public static final String AUDIO_DELETETRANSFERLIST = API_BASE_URL +"voice/deleteTransferList";

    //单条删除转写接口
    public static final String DELETE_TRANSFER = API_BASE_URL +"voice/deleteTransfer";

    //单独拨打电话
    public static final String CALL_TASK_URL = API_BASE_URL +"phone/call";

    //查询当前用户拨打历史
    public static final String CALL_DETAIL = API_BASE_URL +"phone/detail";
    //绑定号码
    public static final String CALL_GET_BING = API_BASE_URL +"phone/getBind";

    //清空绑定号码
    public static final String CALL_CLEAR_BING = API_BASE_URL +"phone/clearBind";

    //电话删除记录队列
    public static final String CALL_DELETE_LIST = API_BASE_URL +"call/deleteCall";

    //电话记录查询
    public static final String CALL_GET_RECORD = API_BASE_URL +"call/getRecord";

    //电话记录-查询通话记录
    public static final String CALL_GET_CALL = API_BASE_URL +"call/getCall";

    //电话记录-查询我的录通数量
    public static final String CALL_GET_MINE = API_BASE_URL +"call/getMine";

    //电话记录-查询我的录通数量
    public static final String CALL_GET_MINE_WITH = API_BASE_URL +"call/getWtih";






    //应用版本
    public static final String APP_VERSION = API_BASE_URL +"app/version?tag=android";

    //收录客户
    public static final String HB_CHECK = API_BASE_URL +"hb/checkHb";

    //获取合伙人
    public static final String HB_GET = API_BASE_URL +"hb/dispatchHb";

        //获取合伙人
    public static final String HB_AVA = API_BASE_URL +"hb/ava";



    /**
     * Returns the storage address of a resource: the host, then the res folder, then the given
     * name, joined with no separator added. resName must therefore be a plain name or a relative
     * path with no leading slash. For resName "logo.png" the result is OSS_BASE_URL followed by
     * "res/logo.png".
     */
    public static String getOssResUrlByName(String resName) {
        // The joined string is passed to String.format as the pattern, with no arguments. The
        // output equals the plain concatenation only when resName contains no '%' character. A
        // name containing one is read as a format specifier and can make the call throw.
        // Locale.CHINA affects only locale-sensitive conversions, and with no arguments there are
        // none to apply.
        return String.format(Locale.CHINA, OSS_BASE_URL + OSS_BASE_RES_PATH + resName);
    }
}
