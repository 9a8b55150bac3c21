/*
 * Backs the fragment_my screen. onCreateView inflates the layout and lets ButterKnife fill the
 * view fields and hook their clicks. onViewClicked then sends each tapped row to an activity or to
 * an email composer. The unbinder from onCreateView is released in onDestroyView, after which the
 * view fields are null until the next onCreateView. onResume and onPause report the same page
 * name.
 */
package com.veldeno.compass.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dotools.dtcommon.privacy.AgreementActivity;
import com.dotools.dtcommon.privacy.ICPActivity;
import com.dotools.dtcommon.privacy.PrivacyPolicyActivity;
import com.dotools.dtcommon.utils.Utils;
import com.dotools.umlibrary.UMPostUtils;
import com.veldeno.compass.R;
import com.veldeno.compass.calibration.DialogActivity;
import com.veldeno.compass.setting.QYAboutActivity;
import com.veldeno.compass.setting.ToggleButtonLin;

public class MyFragment extends Fragment {

    RelativeLayout jiaozhunLayout;
    RelativeLayout settingLayout;
    RelativeLayout aboutLayout;
    ImageView logo;
    TextView myBanben;
    RelativeLayout aboutLayoutFeedback;
    RelativeLayout yhxyLayout;
    RelativeLayout logoQxLayout;

    Unbinder unbinder;

    ImageView imgAppWall;

    TextView icp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding must precede the two lines below, which dereference imgAppWall and icp; both are
        // null before bind.
        unbinder = ButterKnife.bind(this, view);
        imgAppWall.setVisibility(View.GONE);
        String htmlText = "<u>京ICP备17043845号-5A</u>";
        // Html.fromHtml turns the u tag into an underline span, so the text shows underlined; taps
        // on it reach the icp case in onViewClicked.
        icp.setText(Html.fromHtml(htmlText));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run once per created view; a second call without a new onCreateView makes the
        // unbinder throw IllegalStateException.
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        // Ids not listed fall to default and do nothing; requireContext throws
        // IllegalStateException if the fragment is detached when a click arrives.
        switch (view.getId()) {
            case R.id.jiaozhun_layout:
                startActivity(new Intent(getActivity(), DialogActivity.class));
                break;
            case R.id.setting_layout:
                startActivity(new Intent(getActivity(), ToggleButtonLin.SettingActivity.class));
                break;
            case R.id.about_layout:
                startActivity(new Intent(getActivity(), QYAboutActivity.class));
                break;
            case R.id.about_layout_feedback:
                Utils.INSTANCE.sendEmail(requireContext(), "feedback@compass.example", "意见反馈");
                break;
            case R.id.yhxy_layout:
                //用户协议
                getActivity().startActivity(new Intent(getActivity(), AgreementActivity.class));
                break;
            case R.id.logo_qx_layout:
                //隐私政策
                getActivity().startActivity(new Intent(getActivity(), PrivacyPolicyActivity.class));
                break;
            case R.id.icp:
                startActivity(new Intent(requireContext(), ICPActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The name must match the one passed in onPause so each resume report is paired with a
        // pause report for this page.
        UMPostUtils.INSTANCE.onFragmentResume(getActivity(), "my");
    }

    @Override
    public void onPause() {
        super.onPause();
        UMPostUtils.INSTANCE.onFragmentPause(getActivity(), "my");
    }
}
