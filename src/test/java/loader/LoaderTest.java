package loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import api.ApiService;
import api.NetworkModule;

import app.core.monkeysphone.data.NoticeData;
import app.telecom.plan.AddRequest;
import app.telecom.plan.BaseLoader;
import app.telecom.plan.DetailState;

import backend.BackendStub;

import model.Banner;
import model.BannerDetail;
import model.CityInfo;
import model.MemberInfo;
import model.TelecomItem;

import java.util.Collections;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import response.PhoneModelData;

import types.DetailType;
import util.ContextHelper;

/** Each loader kind against the backend stand-in, read back as its callers read it. */
@RunWith(RobolectricTestRunner.class)
public class LoaderTest {
  static String baseUrl;
  final Context context = RuntimeEnvironment.getApplication();
  DetailState state;

  @BeforeClass
  public static void startBackend() throws Exception {
    baseUrl = BackendStub.start();
  }

  @After
  public void unpaid() {
    BackendStub.setPaid(false);
    System.setProperty(ContextHelper.BASE_URL_PROPERTY, baseUrl);
  }

  /** Runs the loader and waits for its onResult on the main looper. */
  public static DetailState run(BaseLoader loader, DetailState[] result) throws InterruptedException {
    loader.execute(true, false);
    await(result);
    return result[0];
  }

  /** Idles the main looper until result[0] is set (at most 5 s). */
  public static void await(Object[] result) throws InterruptedException {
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

    assertEquals("Y", member(RequestLoader.Type.PASSWORD_UPDATE, "m_idx", "1", "m_pass", "new").getResult());
    assertEquals("N", member(RequestLoader.Type.PASSWORD_CHECK, "m_idx", "1", "m_pass", "1234").getResult());
    assertEquals("Y", member(RequestLoader.Type.PASSWORD_CHECK, "m_idx", "1", "m_pass", "new").getResult());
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

    result[0] = null;
    AddRequest news = new AddRequest(context, AddRequest.Kind.ALL_TELECOM) {
      @Override
      public void onResult(int code, DetailState state) {
        result[0] = state;
      }
    };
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
  public void usagePeriodAndVipAreRefusedUnlessATestSetsPaid() throws Exception {
    assertEquals("N", payCheck().getResult());
    Boolean[] vip = new Boolean[1];
    PayLoader.checkVip(context, (success, title, summary) -> vip[0] = success);
    await(vip);
    assertEquals(false, vip[0]);
    BackendStub.setPaid(true);
    assertEquals("2030-12-31", payCheck().getList().get(0).toString());
  }

  @Test
  public void retrofitServiceReadsTheStandIn() throws Exception {
    ApiService service = NetworkModule.provideApiService(
        NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(), NetworkModule.provideConverterFactory()));
    assertEquals("CP01", service.getCarePlus("SM-S921N").execute().body().getItems().get(0).getCode());
    assertTrue(service.getCarePlus("unknown").execute().body().getItems().isEmpty());
    PhoneModelData phone = service.getPhoneModel(Collections.singletonMap("md_idx", "501")).execute().body().getList().get(0);
    assertEquals("SM-S921N", phone.getCode());
  }

  @Test
  public void noServerGivesTheNetworkFailureMessage() throws Exception {
    System.setProperty(ContextHelper.BASE_URL_PROPERTY, "http://127.0.0.1:1");
    DetailState state = payCheck();
    assertEquals("N", state.getResult());
    assertEquals(ContextHelper.NETWORK_ERROR, state.getMessage());
  }
}
