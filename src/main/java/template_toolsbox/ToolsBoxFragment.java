/*
 * Inflates the tools page, listens for clicks on seven entries and routes each click to its
 * screen. Most routes go through ToolsBoxManage, while the distance tool starts DistanceActivity
 * straight from the fragment. Any id not matched earlier falls through to the smart-measure help
 * screen.
 */
package template_toolsbox;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.hxandroid.scanaccts.R;

import org.brilaria.template.tools.ToolsBoxManage;

import app.result.DistanceActivity;

/** The tools page: one entry per measuring tool. */
public class ToolsBoxFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tools_fragment_toolsbox, container, false);
        // An id added here without its own branch in onClick opens the help screen, because the
        // final else catches everything.
        int[] ids = {R.id.tools_go_ruler, R.id.tools_go_protractor, R.id.tools_go_spirit, R.id.tools_go_decibel,
                R.id.tools_go_gua_hua, R.id.tools_go_distance, R.id.tools_go_help};
        for (int id : ids) {
            // findViewById returns null for an id the layout lacks, so every listed id must exist
            // in tools_fragment_toolsbox.
            root.findViewById(id).setOnClickListener(this);
        }
        return root;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tools_go_ruler) {
            ToolsBoxManage.goRulerActivity(v.getContext());
        } else if (id == R.id.tools_go_protractor) {
            ToolsBoxManage.goProtractorActivity(v.getContext());
        } else if (id == R.id.tools_go_spirit) {
            ToolsBoxManage.goSpiritActivity(v.getContext());
        } else if (id == R.id.tools_go_decibel) {
            ToolsBoxManage.goDecibelActivity(v.getContext());
        } else if (id == R.id.tools_go_gua_hua) {
            ToolsBoxManage.goGuaHuaActivity(v.getContext());
        } else if (id == R.id.tools_go_distance) {
            startActivity(new Intent(v.getContext(), DistanceActivity.class));
        } else {
            ToolsBoxManage.goSmartMeasureHelpActivity(v.getContext());
        }
    }
}
