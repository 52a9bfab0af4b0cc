/*
 * Callbacks for an AI scan's start and its resulting regions.
 */
package app.core.camera.scan.listener;

import com.weldeza.stepcount.home.data.AiResult;

import java.util.ArrayList;

public interface AiResultListener {
    void onResult(ArrayList<AiResult> arrayList);

    void onStart();
}
