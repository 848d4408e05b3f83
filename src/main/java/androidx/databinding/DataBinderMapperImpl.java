// Stands for the mapper the Android build generates from the binding layouts.
package androidx.databinding;

import android.view.View;
import com.tellerel.core.R;
import com.tellerel.core.databinding.*;

/**
 * Builds the binding for a layout id by constructing its binding class over the given root view;
 * the component argument is not read.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent c, View v, int layoutId) {
        switch (layoutId) {
            case R.layout.fragment_home_yx_new: return new FragmentHomeYxNewBinding(v);
            case R.layout.item_home_yx_4: return new ItemHomeYx4Binding(v);
            case R.layout.item_home_game_tag: return new ItemHomeGameTagBinding(v);
            case R.layout.item_home_zhegame: return new ItemHomeZhegameBinding(v);
            case R.layout.item_home_guan_tui: return new ItemHomeGuanTuiBinding(v);
            case R.layout.item_home_game_image: return new ItemHomeGameImageBinding(v);
            case R.layout.item_home_banner: return new ItemHomeBannerBinding(v);
            case R.layout.item_home_rev1: return new ItemHomeRev1Binding(v);
            case R.layout.item_home_rev: return new ItemHomeRevBinding(v);
            case R.layout.item_home_yx_2: return new ItemHomeYx2Binding(v);
            case R.layout.item_home_fenlei: return new ItemHomeFenleiBinding(v);
            case R.layout.activity_login_new: return new ActivityLoginNewBinding(v);
            case R.layout.fragment_login_page: return new FragmentLoginPageBinding(v);
            // An id with no case gets no binding.
            default: return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent c, View[] v, int layoutId) {
        // Bindings over several root views are never built here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        try {
            // The tag is cut by 7 characters at the front and 2 at the end, and the rest is looked
            // up as an R.layout field, so "layout/item_home_rev_0" yields the id of item_home_rev.
            return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
        } catch (Exception e) {
            // A null or too short tag, or a name with no matching field, ends here and gives 0.
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
