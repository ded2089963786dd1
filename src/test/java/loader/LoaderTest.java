package loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import api.ApiService;
import api.NetworkModule;

import app.core.monkeysphone.data.NoticeData;
import api.InfoRequest;

import app.telecom.plan.AddRequest;
import app.telecom.plan.BaseLoader;
import app.telecom.plan.DetailState;
import app.telecom.plan.GuideBaseRequest;
import app.telecom.plan.PlanLoader;

import backend.BackendStub;

import data.ModelCode;

import insurance.InsuranceItem;

import mobilelist.ListType;
import mobilelist.MobileListLoader;

import model.Banner;
import model.BannerDetail;
import model.CityInfo;
import model.MemberInfo;
import model.TelecomItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Collections;

import network.ApiResult;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import response.PhoneModelData;

import telecom.Carrier;

import types.DetailType;
import util.ContextHelper;

/** Each loader kind against the backend stand-in, read back as its callers read it. */
@RunWith(RobolectricTestRunner.class)
public class LoaderTest {
  /**
   * Set once by the class setup and restored after each test, because one test points the loaders
   * at an unused port.
   */
  static String baseUrl;
  final Context context = RuntimeEnvironment.getApplication();
  DetailState state;

  @BeforeClass
  public static void startBackend() throws Exception {
    baseUrl = BackendStub.start();
  }

  @After
  public void backToTheStandIn() {
    System.setProperty(ContextHelper.BASE_URL_PROPERTY, baseUrl);
  }

  /** Runs the loader and waits for its onResult on the main looper. */
  public static DetailState run(BaseLoader loader, DetailState[] result) throws InterruptedException {
    // execute returns nothing useful here; the state arrives later through the overridden
    // onResult, which writes result[0].
    loader.execute(true, false);
    await(result);
    return result[0];
  }

  /** Idles the main looper until result[0] is set (at most 5 s). */
  public static void await(Object[] result) throws InterruptedException {
    // Up to 500 rounds of 10 ms, about 5 s; on timeout it returns quietly and the caller receives
    // null, so the next dereference fails instead of an assertion.
    for (int i = 0; i < 500 && result[0] == null; i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper();
    }
  }

  DetailState member(RequestLoader.Type type, String... params) throws InterruptedException {
    DetailState[] result = new DetailState[1];
    RequestLoader loader = new RequestLoader(context, type) {
      @Override
      public void onResult(int code, DetailState state) {
        result[0] = state;
      }
    };
    // Parameters come as alternating name/value pairs; an odd count throws
    // ArrayIndexOutOfBoundsException on the last name.
    for (int i = 0; i < params.length; i += 2) {
      loader.addParam(params[i], params[i + 1]);
    }
    return run(loader, result);
  }

  @Test
  public void memberUpdatesAreStoredAndReadBack() throws Exception {
    assertEquals("Y", member(RequestLoader.Type.CITY2_UPDATE, "m_idx", "1", "m_city2", "강남구", "m_city3", "역삼동").getResult());
    MemberInfo info = (MemberInfo) member(RequestLoader.Type.MEMBER_VIEW, "m_idx", "1").getList().get(0);
    assertEquals("홍길동", info.getName());
    assertEquals("역삼동", info.getCity3());
    assertEquals(2, info.getPhones().length);

    // Order matters: after the update, the old password is refused and the new one accepted, and
    // the later update puts the earlier password back.
    assertEquals("Y", member(RequestLoader.Type.PASSWORD_UPDATE, "m_idx", "1", "m_pass", "new").getResult());
    assertEquals("N", member(RequestLoader.Type.PASSWORD_CHECK, "m_idx", "1", "m_pass", "1234").getResult());
    assertEquals("Y", member(RequestLoader.Type.PASSWORD_CHECK, "m_idx", "1", "m_pass", "new").getResult());
    member(RequestLoader.Type.PASSWORD_UPDATE, "m_idx", "1", "m_pass", crypto.Encoder.encode("1234")); // for the sign-in tests
    // An unknown member index is answered with result N.
    assertEquals("N", member(RequestLoader.Type.MEMBER_VIEW, "m_idx", "999").getResult());
  }

  @Test
  public void homeScreenListsComeBackTyped() throws Exception {
    DetailState[] result = new DetailState[1];
    CityInfo city = (CityInfo) run(new CityLoader(context, "서울특별시 강남구 테헤란로 123", 0) {
      @Override
      public void onResult(int code, DetailState state) {
        result[0] = state;
      }
    }, result).getList().get(0);
    assertEquals("강남구", city.getCity2());

    // Cleared before each reuse of the shared slot; otherwise await would return at once with the
    // previous loader's state.
    result[0] = null;
    AddRequest news = new AddRequest(context, AddRequest.Kind.ALL_TELECOM) {
      @Override
      public void onResult(int code, DetailState state) {
        result[0] = state;
      }
    };
    // The day type is sent as the enum constant's name.
    news.addParam("DAY_TYPE", AddRequest.Type.REAR_TIME.name());
    assertTrue(((TelecomItem) run(news, result).getList().get(0)).getTitle().startsWith("SKT"));

    result[0] = null;
    Banner banner = (Banner) run(new DetailLoader(context, DetailLoader.Type.MAIN) {
      @Override
      public void onResult(int code, DetailState state) {
        result[0] = state;
      }
    }, result).getList().get(0);
    assertEquals("#1E88E5", banner.getColor(0));

    result[0] = null;
    DetailLoader detail = new DetailLoader(context, DetailLoader.Type.MAIN_DETAIL) {
      @Override
      public void onResult(int code, DetailState state) {
        result[0] = state;
      }
    };
    detail.addParam("title", "사전예약");
    assertEquals(DetailType.IMAGES, ((BannerDetail) run(detail, result).getList().get(0)).getType());

    result[0] = null;
    assertEquals(4, run(new ListLoader(context, ListLoader.Type.MAIN) {
      @Override
      public void onResult(int code, DetailState state) {
        result[0] = state;
      }
    }, result).getList().size());

    result[0] = null;
    assertEquals("공지", ((NoticeData) run(new ListLoader(context, ListLoader.Type.SERVER_NOTICE) {
      @Override
      public void onResult(int code, DetailState state) {
        result[0] = state;
      }
    }, result).getList().get(0)).getTitle());
  }

  /** Sends the loader with the given parameters and waits for its answer. */
  DetailState ask(BaseLoader loader, DetailState[] result, String... params) throws InterruptedException {
    // Cleared first because await stops on any non-null value, and the tests pass one slot to
    // several calls.
    result[0] = null;
    for (int i = 0; i < params.length; i += 2) {
      loader.addParam(params[i], params[i + 1]);
    }
    return run(loader, result);
  }

  /**
   * Reads the first list entry as a raw JSON row, for loaders whose rows are checked field by
   * field.
   */
  static JSONObject row(DetailState state) {
    return (JSONObject) state.getList().get(0);
  }

  @Test
  public void detailScreenRequestsAreAnsweredFromTheStandIn() throws Exception {
    DetailState[] r = new DetailState[1];
    // The same check gives Y for ps_idx 21 and N for ps_idx 99, both under rd_idx 11.
    assertEquals("Y", ask(new CheckLoader(context, CheckLoader.Kind.CHECK_DANMAL, Carrier.SKT, null) {
      @Override
      public void onResult(int code, DetailState state) {
        r[0] = state;
      }
    }, r, "rd_idx", "11", "ps_idx", "21").getResult());
    assertEquals("N", ask(new CheckLoader(context, CheckLoader.Kind.CHECK_DANMAL, Carrier.SKT, null) {
      @Override
      public void onResult(int code, DetailState state) {
        r[0] = state;
      }
    }, r, "rd_idx", "11", "ps_idx", "99").getResult());
    assertEquals("5GX 프라임", row(ask(new YogumLoader(context, YogumLoader.Kind.YOGUM_VIEW, false) {
      @Override
      public void onResult(int code, DetailState state) {
        r[0] = state;
      }
    }, r, "tk_idx", "1", "p_idx", "101")).getString("name"));
    assertEquals("폰케어 플러스", ((InsuranceItem) ask(new InsuranceLoader(context, InsuranceLoader.RequestType.BOHUM_VIEW) {
      @Override
      public void onResult(int code, DetailState state) {
        r[0] = state;
      }
    }, r, "ins_idx", "260").getList().get(0)).getName());
    assertEquals(baseUrl + "/upload/reserve/skt.png", ask(new InfoRequest(context, InfoRequest.Type.RESERVAT) {
      @Override
      public void onResult(int code, DetailState state) {
        r[0] = state;
      }
    }, r, "VI_type", "IMAGE_RESERV_SKT").getList().get(0));
    assertEquals(baseUrl + "/upload/guide/print.png", ask(new GuideBaseRequest(context, GuideBaseRequest.RequestType.GUIDE_DANMAL_ONLY) {
      @Override
      public void onResult(int code, DetailState state) {
        r[0] = state;
      }
    }, r, "VI_type", "EXPLANATION").getMessage());

    // Saves a 5G plan code for member 5 and carrier index 2; the data loader then reads the same
    // pair back and finds code 102.
    assertEquals("Y", ask(new PlanLoader(context, PlanLoader.RequestType.SAVE) {
      @Override
      public void onResult(int code, DetailState state) {
        r[0] = state;
      }
    }, r, "MCDP_m_idx", "5", "MCDP_tk_idx", "2", "MCDP_p_idx_5G", "102").getResult());
    assertEquals("102", ((ModelCode) ask(new DataLoader(context, DataLoader.Mode.LOAD) {
      @Override
      public void onResult(int code, DetailState state) {
        r[0] = state;
      }
    }, r, "MCDP_m_idx", "5", "MCDP_tk_idx", "2").getList().get(0)).getCode5g());

    ApiResult[] list = new ApiResult[1];
    MobileListLoader.Companion.load(context, Carrier.SKT, ListType.MOBILE.getCode(), result -> list[0] = result);
    await(list);
    assertTrue(list[0].isSuccess());
    List<Object> fresh = new ArrayList<>(list[0].getData()); // one no screen of this run has shown
    // Appending this marker makes the list differ from any list loaded elsewhere, so isShown
    // answers false the first time and true the second; a check therefore also records the list as
    // shown.
    fresh.add("LoaderTest");
    assertFalse(MobileListLoader.Companion.isShown(fresh));
    assertTrue(MobileListLoader.Companion.isShown(fresh));

    Float[] latest = new Float[1];
    VersionChecker.checkVersion(context, (current, latestVersion, url) -> latest[0] = latestVersion);
    await(latest);
    assertEquals(1.0f, latest[0], 0f);
  }

  DetailState payCheck() throws InterruptedException {
    DetailState[] result = new DetailState[1];
    PayLoader loader = new PayLoader(context, PayLoader.Type.PAY_CHECK) {
      @Override
      public void onResult(int code, DetailState state) {
        result[0] = state;
      }
    };
    loader.addParam("m_idx", "1");
    return run(loader, result);
  }

  @Test
  public void usagePeriodAndVipAreRefused() throws Exception {
    // Member 1 is refused both the pay check and the VIP check.
    assertEquals("N", payCheck().getResult());
    Boolean[] vip = new Boolean[1];
    PayLoader.checkVip(context, (success, title, summary) -> vip[0] = success);
    await(vip);
    assertEquals(false, vip[0]);
  }

  @Test
  public void retrofitServiceReadsTheStandIn() throws Exception {
    // Assembles the Retrofit service from the module's client, converter and Retrofit providers,
    // each feeding the next.
    ApiService service = NetworkModule.provideApiService(
        NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(), NetworkModule.provideConverterFactory()));
    assertEquals("CP01", service.getCarePlus("SM-S921N").execute().body().getItems().get(0).getCode());
    // An unknown model code still gives a body, with an empty item list.
    assertTrue(service.getCarePlus("unknown").execute().body().getItems().isEmpty());
    PhoneModelData phone = service.getPhoneModel(Collections.singletonMap("md_idx", "501")).execute().body().getList().get(0);
    assertEquals("SM-S921N", phone.getCode());
  }

  @Test
  public void noServerGivesTheNetworkFailureMessage() throws Exception {
    System.setProperty(ContextHelper.BASE_URL_PROPERTY, "http://127.0.0.1:1");
    DetailState state = payCheck();
    assertEquals("N", state.getResult());
    // A connection failure surfaces as result N with the shared network error message rather than
    // as an exception.
    assertEquals(ContextHelper.NETWORK_ERROR, state.getMessage());
  }
}
