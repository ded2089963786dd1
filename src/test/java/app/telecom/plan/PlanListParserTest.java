/*
 * Saves consultations and presets through PlanListParser against a backend started once for the
 * class, then lists or views them with the same parser and checks the parsed models. send sets the
 * m_idx preference to 7 for mobile and 8 for cable requests. It adds parameters from alternating
 * name and value arguments and returns the DetailState given to onResult, through the one-element
 * array that LoaderTest.run reads. All tests share that backend, and each list check reads the
 * first entry after its own save.
 */
package app.telecom.plan;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.telecom.plan.PlanListParser.RequestType;

import backend.BackendStub;

import common.DeviceIdHelper;

import java.util.Arrays;

import loader.LoaderTest;

import model.ConsultingItem;
import model.PlanRecord;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telecom.Carrier;

/** Saved consultations and presets through the backend stand-in, read back as the screens read them. */
@RunWith(RobolectricTestRunner.class)
public class PlanListParserTest {
  /**
   * The address returned by BackendStub.start; stored relative image paths are expected back
   * prefixed with it.
   */
  static String baseUrl;
  final Context context = RuntimeEnvironment.getApplication();

  @BeforeClass
  public static void startBackend() throws Exception {
    baseUrl = BackendStub.start();
  }

  DetailState send(boolean mobile, RequestType type, String... params) throws InterruptedException {
    DeviceIdHelper.putString(context, "m_idx", mobile ? "7" : "8");
    // A one-element array lets the anonymous subclass hand the state back from onResult.
    DetailState[] result = new DetailState[1];
    PlanListParser parser = new PlanListParser(context, mobile, type) {
      @Override
      public void onResult(int code, DetailState state) {
        result[0] = state;
      }
    };
    // Parameters must come in name, value pairs; an odd count throws
    // ArrayIndexOutOfBoundsException on the last name.
    for (int i = 0; i < params.length; i += 2) {
      parser.addParam(params[i], params[i + 1]);
    }
    return LoaderTest.run(parser, result);
  }

  @Test
  public void cableConsultationIsListedWithItsStampUnderTheBaseUrl() throws Exception {
    DetailState saved = send(false, RequestType.CONSULTING_SAVE, "cb_data_1", "김고객", "cb_data_2", "인터넷500M+TV",
        "cb_data_3", "일반", "cb_data_4", "KT", "cb_data_img", "/upload/stamp/311.png", "cb_data_img_path", "");
    assertEquals("Y", saved.getResult());
    DetailState list = send(false, RequestType.CONSULTING_LIST);
    // DetailState carries the count as a string.
    assertEquals("1", list.getCount());
    ConsultingItem item = (ConsultingItem) list.getList().get(0);
    assertEquals("김고객", item.getName());
    assertEquals(Carrier.KT, item.getCarrier());
    // The relative stamp path comes back joined to the base URL.
    assertEquals(baseUrl + "/upload/stamp/311.png", item.getImage());
  }

  @Test
  public void mobileConsultationViewBecomesThePlanRecord() throws Exception {
    // Sends ds_data_1 to ds_data_260, all empty except 1, 4, 136 and 246; slot 2n - 2 holds the
    // name and 2n - 1 the value, so n = 1 fills slots 0 and 1.
    String[] params = new String[2 * 260];
    for (int n = 1; n <= 260; n++) {
      params[2 * n - 2] = "ds_data_" + n;
      params[2 * n - 1] = n == 1 ? "홍길동" : n == 4 ? "SKT" : n == 136 ? "[5G 요금제, 데이터 무제한]" : n == 246 ? "Y" : "";
    }
    // The eight image and signature strings follow the 520 data entries.
    String[] all = Arrays.copyOf(params, params.length + 8);
    System.arraycopy(new String[] {"ds_data_img", "", "ds_data_img_path", "", "ds_data_sign", "", "ds_data_sign_path", ""},
        0, all, params.length, 8);
    send(true, RequestType.CONSULTING_SAVE, all);
    // The view needs the idx the server assigned, read from the list after the save.
    String idx = ((ConsultingItem) send(true, RequestType.CONSULTING_LIST).getList().get(0)).getIdx();

    DetailState view = send(true, RequestType.CONSULTING_VIEW, "ds_idx", idx);
    assertEquals("Y", view.getResult());
    PlanRecord record = (PlanRecord) view.getList().get(0);
    assertEquals("홍길동", record.getName());
    assertEquals(Carrier.SKT, record.getCarrier());
    // The bracketed, comma-separated text of ds_data_136 is split into items with their spaces
    // removed.
    assertEquals(Arrays.asList("5G요금제", "데이터무제한"), record.getLiteHeadline());
    assertEquals(idx, record.getIdx());
  }

  @Test
  public void mobilePresetListComposesItsSummary() throws Exception {
    // None of the summary strings checked below appear in these parameters; they are composed when
    // the list is read.
    send(true, RequestType.PRESET_SAVE, "BMC_data_1", "가족 프리셋", "BMC_data_4", "SKB_SKT", "BMC_data_14", "신한카드",
        "BMC_data_16", "", "BMC_data_24", "11000", "BMC_data_68", "N", "BMC_data_125", "0", "BMC_data_240", "0",
        "BMC_data_206", "", "BMC_data_207", "", "BMC_p_idx", "101", "BMC_dual_number", "1");
    PlanRecord preset = (PlanRecord) send(true, RequestType.PRESET_LIST).getList().get(0);
    assertEquals("5GX 프라임 + SK브로드밴드", preset.getPlanName());
    assertEquals("미적용", preset.getPolicyName());
    assertEquals("선택약정 적용", preset.getSubsidyText());
    assertEquals("온가족할인, 선할인카드", preset.getBenefitText());
  }
}
