package ads.nativead.view;

import com.weldeza.image.loader.Images;

public final class Extras$1 implements Images.Listener<Object> {

    }
