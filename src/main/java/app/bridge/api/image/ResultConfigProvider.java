/*
 * Maps each ResultType to a CameraConfig that pairs a boolean flag with a ResultPage naming which
 * CameraModule page shows the result. Each call fetches the CameraModule from
 * ServiceManager.instance. The switch then picks one of its page getters: word types use
 * getWordPage, TYPE_COMMON_SIGN uses getSignPage and TYPE_QR_CODE uses getDefaultPage. Unlisted
 * types whose isAi() is true use getAiPage, and the rest use getCommonPage. TYPE_QR_CODE is the
 * only type built with true as the flag.
 */
package app.bridge.api.image;

import com.weldeza.bridge.home.CameraConfig;
import com.weldeza.bridge.home.ResultPage;
import com.weldeza.bridge.home.ResultType;

import app.autostart.util.Strings;
import app.bridge.api.registry.ServiceManager;
import kotlin.jvm.internal.Intrinsics;

/** 需要跳转到的识别结果页面的配置信息 **/
public final class ResultConfigProvider {

    /**
     * Single shared instance, created when the class loads; createConfig is static and reads no
     * state from it.
     */
    public static final ResultConfigProvider INSTANCE = new ResultConfigProvider();

    /** 创建配置信息 **/
    public static CameraConfig createConfig(ResultType resultType) {
        // Throws NullPointerException for a null resultType before any service lookup or switch
        // happens.
        Intrinsics.checkNotNullParameter(resultType, Strings.decode(""));

        // The module is looked up again on every call. Every branch below calls a method on it, so
        // the service must be registered before createConfig runs.
        final CameraModule cameraModule = ServiceManager.instance.getService(CameraModule.class);

        switch (resultType) {
            // Recognition types that share the common page; each one passes its own ResultType
            // into the ResultPage, so only the type differs between these branches.
            case TYPE_COMMON:
                return new CameraConfig(Strings.decode(""), false,
                                                new ResultPage(cameraModule.getCommonPage(),
                                                        Strings.decode(""),
                                                        ResultType.TYPE_COMMON));
            case TYPE_ANIMAL:
                return new CameraConfig(Strings.decode(""), false,
                                                new ResultPage(cameraModule.getCommonPage(),
                                                        Strings.decode(""),
                                                        ResultType.TYPE_ANIMAL));
            case TYPE_PLANT:
                return  new CameraConfig(Strings.decode(""), false,
                                                new ResultPage(cameraModule.getCommonPage(),Strings.decode(""),
                                                        ResultType.TYPE_PLANT));
            case TYPE_CAR:
                return new CameraConfig(Strings.decode(""), false,
                                                new ResultPage(cameraModule.getCommonPage(),
                                                        Strings.decode(""),
                                                        ResultType.TYPE_CAR));
            case TYPE_MULTIPLE_BODY:
                return new CameraConfig(Strings.decode(""), false,
                                                new ResultPage(cameraModule.getCommonPage(),Strings.decode(""),
                                                        ResultType.TYPE_MULTIPLE_BODY));
            case TYPE_FRUIT:
                return new CameraConfig(Strings.decode(""), false,
                                                new ResultPage(cameraModule.getCommonPage(),
                                                        Strings.decode(""),
                                                        ResultType.TYPE_FRUIT));
            case TYPE_VEGETABLES:
                return new CameraConfig(Strings.decode(""), false,
                                                new ResultPage(cameraModule.getCommonPage(),Strings.decode(""),
                                                        ResultType.TYPE_VEGETABLES));
            case TYPE_FOOD:
                return new CameraConfig(Strings.decode(""), false, new ResultPage(
                        cameraModule.getCommonPage(), Strings.decode(""), ResultType.TYPE_FOOD));
            case TYPE_LOGO:
                return new CameraConfig(Strings.decode(""), false,
                        new ResultPage(cameraModule.getCommonPage(), Strings.decode(""), ResultType.TYPE_LOGO));
            // TYPE_QR_CODE is the only case that passes true as the CameraConfig flag and the only
            // one that uses getDefaultPage. Like the AI branch, it passes a literal empty string
            // instead of a decoded one.
            case TYPE_QR_CODE:
                return new CameraConfig(Strings.decode(""), true,
                        new ResultPage(cameraModule.getDefaultPage(), "", ResultType.TYPE_QR_CODE));
            case TYPE_RED_WINE:
                return new CameraConfig(Strings.decode(""), false,
                        new ResultPage(cameraModule.getCommonPage(), Strings.decode(""), ResultType.TYPE_RED_WINE));
            // Both word photo types fall through to one branch that passes resultType itself, so
            // the ResultPage keeps whichever of the two was requested.
            case TYPE_WORD_NET_PHOTO:
            case TYPE_WORD_WRITE_PHOTO:
                return new CameraConfig(Strings.decode(""), false,
                        new ResultPage(cameraModule.getWordPage(), Strings.decode(""),
                                resultType));
            // Uses the same word page as the photo types but always tags it TYPE_WORD_COMMON.
            case TYPE_WORD_COMMON:
                return new CameraConfig(Strings.decode(""), false,
                        new ResultPage(cameraModule.getWordPage(), Strings.decode(""), ResultType.TYPE_WORD_COMMON));
            // TYPE_COMMON_SIGN is the only type routed to the sign page.
            case TYPE_COMMON_SIGN:
                return new CameraConfig(Strings.decode(""),false,new ResultPage(
                        cameraModule.getSignPage(),Strings.decode(""),ResultType.TYPE_COMMON_SIGN));
            // Reached by any type with no case above. A type whose isAi() is true gets the AI page
            // and keeps its own type. Any other unlisted type is rewritten to TYPE_COMMON on the
            // common page, so the caller gets TYPE_COMMON back rather than the type it passed.
            default:
                if(resultType.isAi()) {
                    return new CameraConfig(Strings.decode(""),false,new ResultPage(cameraModule.getAiPage(),"",resultType));
                }
                return new CameraConfig(Strings.decode(""), false,
                        new ResultPage(cameraModule.getCommonPage(), Strings.decode(""), ResultType.TYPE_COMMON));
        }

    }

}
