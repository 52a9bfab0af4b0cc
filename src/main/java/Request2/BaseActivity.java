/*
 * Fixes the order in which a tool screen is built. onCreate stores the activity as context and
 * sets the layout from getLayoutId. It then calls initViews, initData, setListeners and onPostInit
 * in that order, so views exist before data and listeners use them.
 */
package Request2;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Screen template of the tools: the layout, then the views, the data, the listeners. */
public abstract class BaseActivity extends AppCompatActivity {
    public Context context;

    /**
     * Subclasses override getLayoutResId; its default of 0 names no layout, so each subclass must
     * supply one.
     */
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    /**
     * Delegates to useTitleBar, which is false unless overridden; onCreate never reads either.
     */
    public boolean hasTitleBar() {
        return useTitleBar();
    }

    public boolean useTitleBar() {
        return false;
    }

    public abstract void initViews();

    public void initData() {
    }

    public void setListeners() {
    }

    public void onPostInit() {
    }

    public void startRecording() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        initViews();
        initData();
        setListeners();
        onPostInit();
    }
}
