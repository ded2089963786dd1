/*
 * Shows a centred message dialog that is assembled by its Builder. Message, guide text, guide link
 * and message list go into the arguments Bundle and are read back in onCreate. Button labels and
 * actions are set directly on the instance. onViewCreated fills dialog_message with the main
 * message, one grey row per list entry and a blue link row that opens the guide image. Each button
 * runs its optional action, then dismisses the dialog. The custom Dialog caps the scroller height
 * on its first focus, and the width is 60% of the screen.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.monkeysphone.R;

import common.StringUtil;
import common.ToastUtils;

import dialog.ImageDialogFragment;
import common.RecreatedDialogs;

public class MessageDialogFragment extends BaseDialogFragment {
    private String message;
    private String guideMessage;
    /**
     * Like the actions, these labels are set only on the instance. A null cancelText hides the
     * cancel button.
     */
    private String confirmText, cancelText;
    /**
     * These are set straight on the instance, not stored in the arguments Bundle. An instance the
     * system recreates therefore has them null, so it closes (onCreate).
     */
    private Runnable confirmAction, cancelAction;

    private String[] messageList;

    /**
     * Makes the scroller height check in onWindowFocusChanged run only on the first focus gain,
     * whether or not it resizes anything.
     */
    private boolean guideShown = false;

    /**
     * Builds the blue guide row with the same scaled size and top margin as the message rows, plus
     * a link background. A tap opens the guide. It needs getDialog() to be non-null, which holds
     * when it is called from onViewCreated.
     */
    private View createLinkRow(String text) {
        final TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF3D5EC9);
        // can't use sp here
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, StringUtil.scaleDimen(requireContext(),
                getDialog().getWindow().getWindowManager(),
                getContext().getResources().getDimensionPixelSize(R.dimen.font_default_20)));

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.ui_9dp);
        view.setLayoutParams(lp);
        view.setText(text);
        
        view.setBackgroundResource(R.drawable.selector_link_button);
        view.setOnClickListener(this::openGuide);
        return view;
    }

    /**
     * Builds a grey, centred, non-clickable row for one entry of the message list.
     */
    private View createMessageRow(String text) {
        final TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF999999);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, StringUtil.scaleDimen(requireContext(),
                getDialog().getWindow().getWindowManager(),
                getContext().getResources().getDimensionPixelSize(R.dimen.font_default_20)));

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.ui_9dp);
        view.setLayoutParams(lp);
        view.setText(text);
        return view;
    }

    private void openGuide(View v) {
    	 Bundle args =getArguments();
    	 // An empty or missing guide link shows a toast instead of opening a dialog.
    	 if(StringUtil.isEmpty(args.getString("_P_GUIDE_LINK"))) {
    		 ToastUtils.show(context, "등록된 이미지가 없습니다.");
    	 } else {
        // Appends "?" and the current milliseconds to the link, so a link L is requested as
        // L?<millis> and each opening uses a distinct URL.
        ImageDialogFragment infoDialog = new ImageDialogFragment.Builder(
                "가나다솔루션 업데이트 시 안내사항",
                getArguments().getString("_P_GUIDE_LINK") + "?" + System.currentTimeMillis()
        ).build();
        infoDialog.show(getChildFragmentManager(), "DlgWarning");
    }
    }

    /**
     * Defaults to a confirm label and a null cancel label, so the dialog has only the confirm
     * button unless setCancel is called.
     */
    public static class Builder {
        String message, guideMessage;
        String confirmText = "확인", cancelText = null;
        Runnable confirmAction, cancelAction;
        String[] messageList;

        String guideLink;

        /**
         * Strings and the list go into the Bundle. Labels and actions go through the private
         * setters instead, so only the Bundle values are restored by the system.
         */
        public MessageDialogFragment build() {
            Bundle args = new Bundle();
            args.putString("_P_MESSAGE", message);
            args.putString("_P_GUIDE_MESSAGE", guideMessage);
            args.putString("_P_GUIDE_LINK", guideLink);
            args.putStringArray("_P_MESSAGE_LIST", messageList);

            MessageDialogFragment dialog = new MessageDialogFragment();
            dialog.setArguments(args);
            dialog.setConfirm(confirmText, confirmAction);
            dialog.setCancel(cancelText, cancelAction);

            return dialog;
        }

        public void setCancel(String text, Runnable action) {
            this.cancelText = text;
            this.cancelAction = action;
        }

        /**
         * The link row appears only when the text is non-empty. Tapping it with an empty link
         * shows the no-image toast.
         */
        public void setGuide(String text, String link) {
            this.guideMessage = text;
            this.guideLink = link;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setConfirm(String text, Runnable action) {
            this.confirmText = text;
            this.confirmAction = action;
        }

        /**
         * Calling this with no arguments stores an empty array, which adds no rows.
         */
        public void setMessageList(String... list) {
            messageList = list;
        }
    }

    private void setCancel(String text, Runnable action) {
        this.cancelText = text;
        this.cancelAction = action;
    }

    private void setConfirm(String text, Runnable action) {
        this.confirmText = text;
        this.confirmAction = action;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState, true);

        // Assumes the arguments exist, as they do for instances made by Builder.build().
        Bundle args = getArguments();

        this.message = args.getString("_P_MESSAGE");
        this.guideMessage = args.getString("_P_GUIDE_MESSAGE");

        this.messageList = args.getStringArray("_P_MESSAGE_LIST");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_message, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getDialog().getWindow().getAttributes().gravity = Gravity.CENTER;

        TextView confirm = getView().findViewById(R.id.dfd_confirm);
        TextView cancel = getView().findViewById(R.id.dfd_cancel);
        TextView msg = getView().findViewById(R.id.dfd_message);
        LinearLayout msgContainer = getView().findViewById(R.id.dfd_message_container);
        // An empty or null message leaves dfd_message with the text from its layout.
        if (!StringUtil.isEmpty(message)) {
            msg.setText(message);
        }
        if (messageList != null) {
            // Rows are appended in array order, after whatever the container already holds.
            for (int i = 0; i < messageList.length; i++) {
                msgContainer.addView(createMessageRow(messageList[i]));
            }
        }

        // Added after every message row, so the guide link is always the last row.
        if (!StringUtil.isEmpty(guideMessage)) {
            msgContainer.addView(createLinkRow(guideMessage));
        }

        confirm.setText(confirmText);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action runs before dismiss, so code in the action still sees the dialog as
                // showing.
                if (confirmAction != null) {
                    confirmAction.run();
                }
                MessageDialogFragment.this.dismiss();
            }
        });
        cancel.setText(cancelText);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelAction != null) {
                    cancelAction.run();
                }
                MessageDialogFragment.this.dismiss();
            }
        });

        // Only null hides the button. An empty label still shows an empty cancel button.
        if (cancelText == null) {
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(getContext(), getTheme()) {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                super.onWindowFocusChanged(hasFocus);

                // limit the scroller to half the screen once, when the dialog is taller than the screen
                if (hasFocus && !guideShown) {
                    // If the decor view is taller than the screen, the scroller gets full width
                    // and half the screen height. For example, a 2000 px screen gives 1000 px.
                    if (getWindow().getDecorView().getHeight() > StringUtil.getScreenHeight(getWindow().getWindowManager())) {
                        findViewById(R.id.dfd_scroller).setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                (int)(StringUtil.getScreenHeight(getWindow().getWindowManager()) * 0.5f)
                        ));
                    }

                    // Set even when no resize happened, so later focus changes never re-measure.
                    guideShown = true;
                }
            }
        };
    }

    @Override
    protected int getDialogWidth() {
        // 60% of the screen width. For example, 1080 px gives 648 px.
        return (int)(StringUtil.getScreenWidth(getDialog().getWindow().getWindowManager()) * 0.60f);
    }
}
