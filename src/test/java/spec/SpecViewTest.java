/*
 * Exercises SpecView against BackendStub: the spec for model code SM-S921N is requested, and the
 * callback's answer is awaited through LoaderTest.await. The loaded spec must have model id 501,
 * colour index 1 must read as its colour name, and a DetailModel given the spec must carry index 1
 * as its selected image. reset clears both the spec and the colour text.
 */
package spec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import backend.BackendStub;
import loader.LoaderTest;
import model.DetailModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The detail screen's device block: spec sheet by model code, colours, the printed picture. */
@RunWith(RobolectricTestRunner.class)
public class SpecViewTest {
  @BeforeClass
  public static void startBackend() throws Exception {
    BackendStub.start();
  }

  @Test
  public void loadsTheSpecAndItsColoursAndThePickedColourIsPrinted() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    SpecView view = new SpecView(context, "", "", false, false);
    view.setSpecEnabled(true);
    view.loadSpec("SM-S921N", "갤럭시 S24");
    String[] answer = new String[1];
    // The callback writes into a one-element array so the lambda can change it; await waits until
    // that slot is set.
    view.requestSpec(false, false, (what, message) -> answer[0] = String.valueOf(what));
    LoaderTest.await(answer);

    assertEquals("501", view.getSpecDataOrNull().getModelId());
    view.setSelectedColorIndex(1);
    assertEquals("마블 그레이", view.getSpecColorText());
    DetailModel model = new DetailModel();
    model.setSpecData(view.getSpecDataOrNull());
    // The colour picked on the view carries over into the device spec's selected image index.
    assertEquals(1, model.getDeviceSpec().getSelectedImageIndex());

    view.reset();
    // After reset the spec is null and the colour text is empty rather than null.
    assertNull(view.getSpecDataOrNull());
    assertEquals("", view.getSpecColorText());
  }
}
