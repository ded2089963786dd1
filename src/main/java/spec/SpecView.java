package spec;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.telecom.plan.DetailState;
import model.DeviceImage;
import model.DeviceSpec;

/**
 * The detail screen's device block: the device's colours to pick from, its spec sheet (loaded by
 * model code through SpecLoader), a fold button that folds the sheet away, an action button and an
 * empty view with a message. In consult (membership) mode the header takes the saved header
 * height and the sheet stays hidden.
 */
public class SpecView extends FrameLayout {
    /** Told the height the screen gives the block: as is when folded, the block's own otherwise. */
    public interface OnFoldBtnClickListener {
        void onFoldBtnClick(int selectedHeight, boolean scrollLocation);
    }

    /** Told the answer of a spec request: its code and message. */
    public interface OnSpecListener {
        void onSpec(int what, String message);
    }

    private static final int SELECTED = Color.parseColor("#1E88E5");
    private static final int UNSELECTED = Color.parseColor("#DDDDDD");

    private final LinearLayout content;
    private final LinearLayout header;
    private final TextView infoView;
    private final LinearLayout colorRow;
    private final ImageButton actionButton;
    private final Button foldButton;
    private final TextView detailView;
    private final TextView emptyView;

    private String modelCode;
    private String specCode;
    private DeviceSpec specData;
    private final List<String> colors = new ArrayList<>();
    private int selectedColorIndex;
    private boolean folded;
    private boolean membership;
    private boolean specEnabled;
    private boolean detailSpecVisible = true;
    private int detailSpecWidth;
    private int detailSpecHeight;
    private int sangdamModeHeaderHeight;
    private OnFoldBtnClickListener onFoldBtnClickListener;

    public SpecView(Context context, String modelCode, String specCode, boolean membership, boolean folded) {
        super(context);
        this.modelCode = modelCode == null ? "" : modelCode;
        this.specCode = specCode == null ? "" : specCode;
        this.membership = membership;
        this.folded = folded;
        setBackgroundColor(Color.WHITE);

        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        content.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        infoView = new TextView(context);
        infoView.setTextColor(Color.parseColor("#333333"));
        header.addView(infoView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        colorRow = new LinearLayout(context);
        header.addView(colorRow);
        actionButton = new ImageButton(context);
        actionButton.setVisibility(View.GONE);
        header.addView(actionButton);
        foldButton = new Button(context);
        foldButton.setOnClickListener(v -> toggleFold());
        header.addView(foldButton);

        detailView = new TextView(context);
        detailView.setTextColor(Color.parseColor("#555555"));
        content.addView(detailView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextColor(Color.parseColor("#888888"));
        emptyView.setVisibility(View.GONE);
        addView(emptyView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        applyState();
    }

    public void setOnFoldBtnClickListener(OnFoldBtnClickListener listener) {
        onFoldBtnClickListener = listener;
    }

    /** The header's action button: its icon, whether it shows, and its click. */
    public void setActionButton(int drawableRes, boolean visible, View.OnClickListener listener) {
        actionButton.setImageResource(drawableRes);
        actionButton.setOnClickListener(listener);
        setActionButtonVisibility(visible);
    }

    public void setActionButtonVisibility(boolean visible) {
        actionButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setFoldActionButtonVisibility(boolean visible) {
        foldButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Whether the spec sheet may show at all (the screen allows it in full-screen layouts only). */
    public void setDetailSpecVisibility(boolean visible) {
        detailSpecVisible = visible;
        applyState();
    }

    public void setDanmalInfoViewVisibility(int visibility) {
        infoView.setVisibility(visibility);
    }

    public void setEmptyViewVisibility(int visibility) {
        emptyView.setVisibility(visibility);
        content.setVisibility(visibility == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
    }

    public void setEmptyViewText(String text) {
        emptyView.setText(text);
    }

    /** Whether spec requests load anything and the colours can be picked. */
    public void setSpecEnabled(boolean enabled) {
        specEnabled = enabled;
        for (int i = 0; i < colorRow.getChildCount(); i++) {
            colorRow.getChildAt(i).setEnabled(enabled);
        }
    }

    public void enableMembership() {
        membership = true;
        applyState();
    }

    public void disableMembership() {
        membership = false;
        applyState();
    }

    /** The device whose spec the next request loads. */
    public void loadSpec(String modelCode, String specCode) {
        this.modelCode = modelCode == null ? "" : modelCode;
        this.specCode = specCode == null ? "" : specCode;
    }

    /**
     * Asks for the spec of the device set by loadSpec (nothing when specs are disabled or no
     * device is set); the answer replaces the spec data and is handed to the listener.
     */
    public void requestSpec(boolean membership, boolean showLoading, OnSpecListener listener) {
        this.membership = membership;
        if (!specEnabled || TextUtils.isEmpty(modelCode)) {
            return;
        }
        String requested = modelCode;
        SpecLoader loader = new SpecLoader(getContext(), SpecLoader.Type.SPEC_VIEW) {
            @Override
            public void onResult(int code, DetailState state) {
                if (!requested.equals(modelCode)) {
                    return;
                }
                if ("Y".equals(state.getResult()) && !state.getList().isEmpty()) {
                    setSpecData((DeviceSpec) state.getList().get(0));
                }
                if (listener != null) {
                    listener.onSpec(code, state.getMessage());
                }
            }
        };
        loader.addParam("md_code", modelCode);
        loader.addParam("spec_code", specCode);
        loader.execute(showLoading, true);
    }

    private void setSpecData(DeviceSpec spec) {
        specData = spec;
        if (colors.isEmpty()) {
            for (DeviceImage image : spec.getImages()) {
                if (!TextUtils.isEmpty(image.getLabel())) {
                    colors.add(image.getLabel());
                }
            }
            bindColors();
        }
        applyColor();
        applyState();
    }

    /** The loaded spec, null before a load or after clearSpecData. */
    public DeviceSpec getSpecDataOrNull() {
        return specData;
    }

    public void clearSpecData() {
        specData = null;
        applyState();
    }

    /** Forgets the device and its colours. */
    public void resetSpec() {
        modelCode = "";
        specCode = "";
        colors.clear();
        selectedColorIndex = 0;
        bindColors();
        applyState();
    }

    /** Back to a new consultation's state: no spec, no colours, unfolded. */
    public void reset() {
        specData = null;
        resetSpec();
        setIsFolded(false);
    }

    public void showSpecView() {
        setVisibility(View.VISIBLE);
    }

    public void hideSpecView() {
        setVisibility(View.GONE);
    }

    /** The device's colour names, in the order their index is saved in. */
    public void setColorList(List colorList) {
        colors.clear();
        if (colorList != null) {
            for (Object color : colorList) {
                colors.add(String.valueOf(color));
            }
        }
        bindColors();
    }

    public void setSelectedColorIndex(int index) {
        selectedColorIndex = Math.max(0, index);
        applyColor();
    }

    public int getSelectedColorIndex() {
        return selectedColorIndex;
    }

    /** The picked colour's name, "" when the device has no such colour. */
    public String getSpecColorText() {
        return selectedColorIndex < colors.size() ? colors.get(selectedColorIndex) : "";
    }

    public boolean getIsFolded() {
        return folded;
    }

    public void setIsFolded(boolean folded) {
        this.folded = folded;
        applyState();
    }

    /** The spec sheet's width: as laid out, else as restored. */
    public int getDanmalDetailSpecWidth() {
        return detailView.getWidth() > 0 ? detailView.getWidth() : detailSpecWidth;
    }

    /** The spec sheet's height: as laid out, else as restored. */
    public int getDanmalDetailSpecHeight() {
        return detailView.getHeight() > 0 ? detailView.getHeight() : detailSpecHeight;
    }

    public void setDanmalSpecDetailWidth(int width) {
        detailSpecWidth = width;
        applySheetSize();
    }

    public void setDanmalSpecDetailHeight(int height) {
        detailSpecHeight = height;
        applySheetSize();
    }

    /** The header's height in consult mode: as laid out, else as restored. */
    public int getSangdamModeHeaderHeight() {
        return membership && header.getHeight() > 0 ? header.getHeight() : sangdamModeHeaderHeight;
    }

    /** The header's height in consult mode (0 = as its content needs). */
    public void setSangdamModeHeaderHeight(int height) {
        sangdamModeHeaderHeight = height;
        applyState();
    }

    /** The height the block's content needs at its current width; 0 before it is laid out. */
    public int getSpecViewHeight() {
        if (getWidth() == 0) {
            return 0;
        }
        content.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return content.getMeasuredHeight();
    }

    private void toggleFold() {
        setIsFolded(!folded);
        if (onFoldBtnClickListener != null) {
            if (folded) {
                header.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 0), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                onFoldBtnClickListener.onFoldBtnClick(header.getMeasuredHeight(), true);
            } else {
                onFoldBtnClickListener.onFoldBtnClick(getSpecViewHeight(), false);
            }
        }
    }

    private void bindColors() {
        colorRow.removeAllViews();
        for (int i = 0; i < colors.size(); i++) {
            TextView chip = new TextView(getContext());
            chip.setText(colors.get(i));
            chip.setPadding(16, 8, 16, 8);
            chip.setEnabled(specEnabled);
            int index = i;
            chip.setOnClickListener(v -> setSelectedColorIndex(index));
            colorRow.addView(chip);
        }
        applyColor();
    }

    /** Marks the picked colour and shows its picture's index on the spec (what the print page shows). */
    private void applyColor() {
        for (int i = 0; i < colorRow.getChildCount(); i++) {
            TextView chip = (TextView) colorRow.getChildAt(i);
            chip.setBackgroundColor(i == selectedColorIndex ? SELECTED : UNSELECTED);
            chip.setTextColor(i == selectedColorIndex ? Color.WHITE : Color.parseColor("#333333"));
        }
        if (specData != null && selectedColorIndex < specData.getImages().length) {
            specData.setSelectedImageIndex(selectedColorIndex);
        }
    }

    private void applyState() {
        foldButton.setText(folded ? "펼치기" : "접기");
        header.setMinimumHeight(membership ? sangdamModeHeaderHeight : 0);
        infoView.setText(specData == null ? "" : specData.getGuideTitle());
        detailView.setText(specData == null ? "" : describe(specData));
        boolean sheet = specData != null && detailSpecVisible && !folded && !membership;
        detailView.setVisibility(sheet ? View.VISIBLE : View.GONE);
    }

    private void applySheetSize() {
        ViewGroup.LayoutParams params = detailView.getLayoutParams();
        params.width = detailSpecWidth > 0 ? detailSpecWidth : ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = detailSpecHeight > 0 ? detailSpecHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
        detailView.setLayoutParams(params);
    }

    /** The spec sheet's rows, one "label: value" a line, rows without a value left out. */
    static String describe(DeviceSpec spec) {
        String[][] rows = {
                {"OS", spec.getOs()}, {"출시일", spec.getReleaseDate()}, {"디스플레이", spec.getDisplay()},
                {"해상도", spec.getResolution()}, {"CPU", spec.getCpu()}, {"메모리", spec.getMemory()},
                {"저장공간", spec.getStorage()}, {"전면 카메라", spec.getFrontCamera()}, {"후면 카메라", spec.getRearCamera()},
                {"배터리", spec.getBattery()}, {"충전", spec.getCharging()}, {"무선충전", spec.getWirelessCharging()},
                {"크기", spec.getSize()}, {"무게", spec.getWeight(true)}, {"생체인증", spec.getBiometrics()},
                {"방수방진", spec.getWaterproof()}, {"네트워크", spec.getNetwork()}, {"색상", spec.getColors()}};
        StringBuilder text = new StringBuilder();
        for (String[] row : rows) {
            if (!TextUtils.isEmpty(row[1])) {
                text.append(text.length() == 0 ? "" : "\n").append(row[0]).append(": ").append(row[1]);
            }
        }
        return text.toString();
    }
}
