/*
 * Turns a result type into a display string. getPageText reads the type from a ResultPage and
 * hands it to getTypeText. getTypeText returns a decoded string for each listed ResultType and a
 * default string for the rest.
 */
package app.bridge.api.image;

import com.weldeza.bridge.home.ResultPage;
import com.weldeza.bridge.home.ResultType;

import app.autostart.util.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class ResultTextUtil {


    /** 根据页面的类型获取文本 **/
    public static final String getPageText(ResultPage page) {
        // Throws NullPointerException for a null page before its type is read.
        Intrinsics.checkNotNullParameter(page, Strings.decode(""));
        // Only the page's type decides the text; its other fields are not read.
        return getTypeText(page.getType());
    }

    /** 根据类型获取文本 **/
    public static final String getTypeText(ResultType resultType) {
        // Throws NullPointerException for a null type before the switch.
        Intrinsics.checkNotNullParameter(resultType, Strings.decode(""));
        // Each listed type decodes its own literal. The two word photo types get separate cases
        // here, though createConfig gives them one shared branch.
        switch (resultType) {
            case TYPE_COMMON:
                return Strings.decode("");
            case TYPE_ANIMAL:
                return Strings.decode("");
            case TYPE_PLANT:
                return Strings.decode("");
            case TYPE_MULTIPLE_BODY:
                return Strings.decode("");
            case TYPE_CAR:
                return Strings.decode("");
            case TYPE_FRUIT:
                return Strings.decode("");
            case TYPE_VEGETABLES:
                return Strings.decode("");
            case TYPE_FOOD:
                return Strings.decode("");
            case TYPE_LOGO:
                return Strings.decode("");
            case TYPE_QR_CODE:
                return Strings.decode("");
            case TYPE_RED_WINE:
                return Strings.decode("");
            case TYPE_WORD_NET_PHOTO:
                return Strings.decode("");
            case TYPE_WORD_WRITE_PHOTO:
                return Strings.decode("");
            case TYPE_WORD_COMMON:
                return Strings.decode("");
            case TYPE_COMMON_SIGN:
                return Strings.decode("");
            // These five types have text here but no case in ResultConfigProvider.createConfig.
            // There they get the AI page or fall back to TYPE_COMMON.
            case TYPE_GANGGUAN:
                return Strings.decode("");
            case TYEP_GANGJIN:
                return Strings.decode("");
            case TYEP_FANGMU:
                return Strings.decode("");
            case TYEP_YUANMU:
                return Strings.decode("");
            case TYEP_YAOWAN_KELI:
                return Strings.decode("");
            // Any type without its own case above gets this one string.
            default:
                return Strings.decode("");
        }

    }

}
