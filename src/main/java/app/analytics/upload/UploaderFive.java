/*
 * Uploader of kind 5. Because it overrides getKind and getPrefix, KindUploader's type and label
 * resolve to 5 and to a prefix built from the process name and fixed decoded parts.
 */
package app.analytics.upload;

import app.core.info.storage.ProcessNameProvider;
import text.codec.core.strings.StringDecoder;

public class UploaderFive extends KindUploader {

    public static UploaderFive create() {
        return new UploaderFive();
    }

    @Override
    public int getKind() {
        return 5;
    }

    @Override
    public String getTag() {
        return StringDecoder.decode("");
    }

    @Override
    public String getPrefix() {
        return ProcessNameProvider.getName()
            + StringDecoder.decode("")
            + StringDecoder.decode("");
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }


}
