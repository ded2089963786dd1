/*
 * Shows a blank form dialog through AuthFormDialog, with no top banner and no bottom bar. The
 * nested Factory hands the carrier, the sub-carrier and the mobile flag to the base builder, then
 * creates this fragment. When the base asks for content, this class builds a
 * BlankFormContentFragment from the stored page id and the mobile flag. The same flag, read from
 * the arguments, also picks the title.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.monkeysphone.R;

import app.form.BlankFormContentFragment;
import app.form.ContentFragment;

import common.StringUtil;

import app.core.monkeysphone.data.FormGroupType;
import model.PrintOption;

import telecom.Carrier;

public class BlankFormFragment extends AuthFormDialog {

    /**
     * Only overrides createFragment, so that the base builder creates this subclass.
     */
    public static class Factory extends AuthFormDialog.Builder {
        public Factory(Carrier carrier, Carrier subCarrier, boolean isMobile) {
            super(carrier, subCarrier, isMobile);
        }

        @Override
        public AuthFormDialog createFragment() {
            return new BlankFormFragment();
        }
    }

    private String pageId;

    @Override
    protected ContentFragment createContentFragment() {
        BlankFormContentFragment contentFragment;

        contentFragment  = new BlankFormContentFragment();
        // setPageId must be called before the base asks for content, or the content fragment gets
        // a null page id.
        contentFragment.setPageId(pageId);

        Bundle args = new Bundle();
        // Passes the same mobile flag that picks the title, so the content fragment and the dialog
        // title match.
        args.putBoolean(BlankFormContentFragment.KEY_MOBILE, isMobile());
        contentFragment.setArguments(args);

        return contentFragment;
    }

    @Override
    protected FormGroupType createTopBanner() {
        return null;
    }

    @Override
    protected PrintOption createBottomBar(boolean isMobile) {
        return null;
    }

    @Override
    protected String getTitle() {
        return isMobile()? "무선 빈 서식지": "유선 빈 서식지";
    }

    @Override
    protected boolean isMobile() {
        Bundle args = getArguments();
        // Needs arguments to be set. A missing key defaults to true, which gives the wireless
        // title.
        return args.getBoolean("_P_IS_MOBILE", true);
    }

    @Override
    protected void onConfirm() {
        submitResult(true, false);
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getView() is non-null here because super.onViewCreated has just run. The view with the
        // numeric id is hidden, and dfd_descr is shown.
        getView().findViewById(2131297306).setVisibility(View.GONE);
        getView().findViewById(R.id.dfd_descr).setVisibility(View.VISIBLE);
    }

    @Override
    protected int getDialogWidth() {
        // Uses the larger of dlg_margin and twice the system bar height. For example, a margin of
        // 40 and a bar of 24 give 48, so a 1080 px screen gives 1032.
        int margin = Math.max(getResources().getDimensionPixelSize(R.dimen.dlg_margin), StringUtil.getSystemBarHeight(getContext()) * 2);
        return StringUtil.getScreenWidth(getDialog().getWindow().getWindowManager()) - margin;
    }
}
