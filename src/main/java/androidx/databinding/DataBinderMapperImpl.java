/*
 * Maps a layout id and the root view inflated from that layout to the binding class generated for
 * it. Before building a binding, it checks that the root's tag names the same layout. A tag that
 * doesn't match throws, and a layout id with no case here gives null.
 */
package androidx.databinding;

import android.view.View;

import com.talvotro.pyramid.business.tripleloginui.R;
import com.talvotro.pyramid.business.tripleloginui.databinding.NorreMexFragmentAccountLoginBindingImpl;
import com.talvotro.pyramid.business.tripleloginui.databinding.NorreMexFragmentConsigneeCheckBindingImpl;
import com.talvotro.pyramid.business.tripleloginui.databinding.TripleActionbarBackCloseBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A root view with no tag is rejected before the layout id is even looked at.
    final Object tag = view.getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    switch(layoutId) {
      case R.layout.triple_actionbar_back_close: {
        // Only this exact tag string is accepted for the layout. For example, a root tagged
        // "layout/triple_actionbar_back_close_0" yields a TripleActionbarBackCloseBindingImpl.
        if ("layout/triple_actionbar_back_close_0".equals(tag)) {
          return new TripleActionbarBackCloseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for triple_actionbar_back_close is invalid. Received: " + tag);
      }
      case R.layout.triple_login_fragment_account_login: {
        if ("layout/triple_login_fragment_account_login_0".equals(tag)) {
          // This layout maps to NorreMexFragmentAccountLoginBindingImpl, whose name doesn't follow
          // the layout's name, so go by the switch and not by the class names.
          return new NorreMexFragmentAccountLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for triple_login_fragment_account_login is invalid. Received: " + tag);
      }
      case R.layout.triple_login_fragment_consignee_check: {
        if ("layout/triple_login_fragment_consignee_check_0".equals(tag)) {
          return new NorreMexFragmentConsigneeCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for triple_login_fragment_consignee_check is invalid. Received: " + tag);
      }
    }
    // Null means this mapper has no binding for the layout id.
    return null;
  }
}
