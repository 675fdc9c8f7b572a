/*
 * Robolectric tests that drive the worker's profile screens by clicking their views, then check
 * both what the screens show and what the test server's user records hold. Each test signs in
 * first. It then reaches a screen through the Me tab or the profile, or opens it directly with an
 * Intent. Screens fill in after they open, so the tests wait on a shown field before clicking rows
 * that need the loaded profile. Picked images are served through the content resolver's shadow.
 * Saving pictures is made to fail by placing plain files where picture folders would be created.
 */
package com.zx.amall.worker;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zx.amall.AppTest;
import com.zx.amall.R;
import com.zx.amall.bean.wokerBean.ScanBuilder;
import com.zx.amall.ui.activity.shopActivity.shopMy.ShopQRCodeActivity;
import com.zx.amall.ui.activity.shopActivity.shopMy.ShopSettingActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectCommitActivity;
import com.zx.amall.ui.activity.workerActivity.BrandActivity;
import com.zx.amall.ui.activity.workerActivity.CompanyProfileActivity;
import com.zx.amall.ui.activity.workerActivity.EditInfoActivity;
import com.zx.amall.ui.activity.workerActivity.WorkCaseActivity;
import com.zx.amall.ui.activity.workerActivity.WorkerInfoActivity;
import com.zx.amall.ui.activity.workerActivity.WorkerMainActivity;
import com.zx.amall.ui.activity.workerActivity.WorkingCertificateActivity;
import com.zx.amall.ui.activity.workerActivity.integral.MyIntegralActivity;
import com.zx.amall.ui.activity.workerActivity.wokerstudy.WorkerStudyDetail;
import com.zx.amall.ui.fragment.WorkExeMeFragment;
import com.zx.amall.view.GuPublicView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The worker's Me tab and profile: the card, edits, brands, cases, certificates, QR code. */
public class WorkerProfileTest extends AppTest {

    /**
     * The Robolectric application: the context for every Intent here, and the object whose shadow
     * reports started activities and serves the faked content Uris.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Opens the main screen and returns the first attached fragment of the Me tab's class. It
     * throws AssertionError rather than returning null, so a missing tab fails the test at this
     * point.
     */
    private WorkExeMeFragment meTab() throws Exception {
        WorkerMainActivity main = open(WorkerMainActivity.class, new Intent(app, WorkerMainActivity.class));
        waitFor(() -> true);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkExeMeFragment) return (WorkExeMeFragment) f;
        }
        throw new AssertionError("no Me tab");
    }

    /**
     * Casts the found view to TextView. An id that names another kind of view throws
     * ClassCastException, and an id absent from the tree throws NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Searches the whole window, so ids inside any of the activity's fragments are found too.
        return text(a.getWindow().getDecorView(), id);
    }

    @Test
    public void theMeTabShowsTheCardAndOpensItsEntries() throws Exception {
        signIn("13800000002", "2");
        View card = meTab().getView();
        // Only the name is awaited. Grade, location and score are asserted at once, so they must
        // already be on the card once the name is.
        waitFor(() -> "李师傅".equals(text(card, R.id.name)));
        assertEquals("项目经理", text(card, R.id.grade));
        assertEquals("北京市北京城区", text(card, R.id.location));
        // One digit, a dot, one digit: "4.5" passes, while "10.0" or "4" fail.
        assertTrue(text(card, R.id.woeker_score).matches("\\d\\.\\d"));

        // All four rows are clicked on the same card view, and openNext is told each time which
        // screen that row must start.
        card.findViewById(R.id.guViewSetting).performClick();
        openNext(ShopSettingActivity.class);
        card.findViewById(R.id.project_appraisal).performClick();
        openNext(ShopProjectCommitActivity.class);
        card.findViewById(R.id.my_integral).performClick();
        openNext(MyIntegralActivity.class);
        card.findViewById(R.id.linearLayout).performClick();
        openNext(WorkerInfoActivity.class);
    }

    @Test
    public void theWorkAgeEditReachesServerProfileAndCard() throws Exception {
        signIn("13800000002", "2");
        WorkExeMeFragment me = meTab();
        me.getView().findViewById(R.id.linearLayout).performClick();
        WorkerInfoActivity info = openNext(WorkerInfoActivity.class);
        // The row must show the loaded value before the edit starts, so the later check for 13
        // cannot pass on a profile that never loaded.
        waitFor(() -> texts(info.findViewById(R.id.workerage)).contains("12年"));

        info.findViewById(R.id.workerage).performClick();
        EditInfoActivity edit = openNext(EditInfoActivity.class);
        ((EditText) edit.findViewById(R.id.editview)).setText("13");
        // The right-hand title text submits the edit. The screen finishing marks the edit as done
        // before the three checks run.
        edit.findViewById(R.id.gu_right_text).performClick();
        waitFor(edit::isFinishing);

        // The new value must reach three places: the server record, the open profile row, and the
        // Me fragment's private mBuilder. The fragment field is read by reflection, so renaming it
        // makes this test throw NoSuchFieldException.
        assertEquals("13", server.find("users", "id", 2).get("seniority"));
        assertTrue(texts(info.findViewById(R.id.workerage)).contains("13"));
        java.lang.reflect.Field bean = WorkExeMeFragment.class.getDeclaredField("mBuilder");
        bean.setAccessible(true);
        assertEquals("13", ((ScanBuilder.ObjectBean) bean.get(me)).getSeniority());
    }

    @Test
    public void anEditChecksItsInputBeforeSending() throws Exception {
        signIn("13800000002", "2");
        // The "tel" type asks for a phone check. The screen is opened directly, without the
        // profile behind it.
        Intent i = new Intent(app, EditInfoActivity.class).putExtra("type", "tel");
        EditInfoActivity edit = open(EditInfoActivity.class, i);
        edit.findViewById(R.id.gu_right_text).performClick();
        // The first submit runs with nothing typed, so it meets the empty-input check.
        assertEquals("输入内容不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.editview)).setText("1390000");
        edit.findViewById(R.id.gu_right_text).performClick();
        assertEquals("输入的手机号不合法！", ShadowToast.getTextOfLatestToast());
        // Neither rejected submit may reach the server: the record's moble field stays absent.
        assertNull(server.find("users", "id", 2).get("moble"));
    }

    @Test
    public void brandsAreSavedAndACaseOpensItsDetail() throws Exception {
        signIn("13800000002", "2");
        WorkerInfoActivity info = open(WorkerInfoActivity.class, new Intent(app, WorkerInfoActivity.class));
        waitFor(() -> "安居,智联".equals(text(info, R.id.shulian_brand)));

        info.findViewById(R.id.rlv_brand).performClick();
        BrandActivity brands = openNext(BrandActivity.class);
        ViewGroup tags = brands.findViewById(R.id.tagFlowLayout);
        // Four tags must be present before the taps. Each tap toggles one tag, as the comments on
        // the next two lines say.
        waitFor(() -> tags.getChildCount() == 4);
        tags.getChildAt(0).performClick();  // 安居 off
        tags.getChildAt(3).performClick();  // 明光 on
        brands.findViewById(R.id.gu_right_text).performClick();
        waitFor(brands::isFinishing);
        // Starting from 安居,智联, turning tag 0 off and tag 3 on must give 智联,明光. The same string
        // must appear both in the server record and in the still-open profile row.
        assertEquals("智联,明光", server.find("users", "id", 2).get("brand"));
        assertEquals("智联,明光", text(info, R.id.shulian_brand));

        info.findViewById(R.id.work_case).performClick();
        WorkCaseActivity cases = openNext(WorkCaseActivity.class);
        // The case title appears only after the list loads. The detail screen must then hand HTML
        // containing the case text to the WebView's loadDataWithBaseURL, and the shadow records
        // that last call.
        waitFor(() -> Screens.shows(cases, "和平里301安防安装"));
        Screens.click(cases, "和平里301安防安装");
        WorkerStudyDetail detail = openNext(WorkerStudyDetail.class);
        WebView page = detail.findViewById(R.id.content);
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("走线隐藏于踢脚线内"));
    }

    @Test
    public void aProfileWithoutSexShowsTheRest() throws Exception {
        signIn("13800000002", "2");
        // The sex key is removed from the record before the profile opens. The test passes if the
        // brand row still fills even without that key.
        server.find("users", "id", 2).remove("sex");
        WorkerInfoActivity info = open(WorkerInfoActivity.class, new Intent(app, WorkerInfoActivity.class));
        waitFor(() -> "安居,智联".equals(text(info, R.id.shulian_brand)));
    }

    @Test
    public void theRowsThatNeedTheProfileWaitForIt() throws Exception {
        signIn("13800000002", "2");
        // With the server stopped the profile cannot load. Clicking the QR code and brand rows
        // must then start no activity at all.
        server.stop();
        WorkerInfoActivity info = open(WorkerInfoActivity.class, new Intent(app, WorkerInfoActivity.class));
        waitFor(() -> true);
        info.findViewById(R.id.shopQRCode).performClick();
        info.findViewById(R.id.rlv_brand).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Clicks the row, which opens the system picker, and hands back one picked image. */
    private void pickImage(WorkerInfoActivity info, int row) throws Exception {
        info.findViewById(row).performClick();
        // The row must start ACTION_GET_CONTENT for a result. The shadow hands back that pending
        // request so its intent can be answered below.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The row id ends the Uri, so each row is served its own address.
        Uri picked = Uri.parse("content://picker.test/image/" + row);
        // The supplier makes a fresh stream over the same PNG bytes on every open, so the Uri can
        // be read more than once.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png.toByteArray()));
        // Answers the recorded request with RESULT_OK and the Uri as data, which is how
        // MediaPickFragment receives a single pick.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    @Test
    public void theAvatarAndCertificatesAreUploadedFromTheirRows() throws Exception {
        signIn("13800000002", "2");
        WorkerInfoActivity info = open(WorkerInfoActivity.class, new Intent(app, WorkerInfoActivity.class));
        waitFor(() -> "李师傅".equals(((GuPublicView) info.findViewById(R.id.shopname)).getRightText()));
        // The waits below re-read this map, so they pass only if it shows the later uploads.
        Map<String, Object> me = server.find("users", "id", 2);

        pickImage(info, R.id.logolmage);
        waitFor(() -> String.valueOf(me.get("headImg")).endsWith("headlogo.jpeg"));

        pickImage(info, R.id.certificate_layout);
        waitFor(() -> String.valueOf(me.get("yyzzImage")).endsWith("certificate0.jpeg")
                && shadowOf(app).peekNextStartedActivity().getComponent() != null);
        WorkerInfoActivity again = openNext(WorkerInfoActivity.class);
        GridView grid = again.findViewById(R.id.nineGrid);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
    }

    /** Signs in a worker and opens the work pass from the profile's 上岗证 row. */
    private WorkingCertificateActivity openWorkPass(String account, String name) throws Exception {
        signIn(account, "2");
        WorkerInfoActivity info = open(WorkerInfoActivity.class, new Intent(app, WorkerInfoActivity.class));
        // The name is awaited because rows needing the profile do nothing until it loads, as
        // theRowsThatNeedTheProfileWaitForIt checks.
        waitFor(() -> name.equals(((GuPublicView) info.findViewById(R.id.shopname)).getRightText()));
        info.findViewById(R.id.worklicense).performClick();
        return openNext(WorkingCertificateActivity.class);
    }

    @Test
    public void theWorkPassIsSavedToTheGallery() throws Exception {
        WorkingCertificateActivity pass = openWorkPass("13800000002", "李师傅");
        // 保存 does nothing until the download of the pass has arrived.
        waitFor(() -> {
            // The click is repeated on every check of the wait, so a click made before the
            // download arrived is simply tried again.
            pass.findViewById(R.id.gu_right_text).performClick();
            return "保存图片成功！".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void aPictureThatCannotBeWrittenIsNotReportedSaved() throws Exception {
        // A file stands where each screen's picture folder would be made.
        File storage = Environment.getExternalStorageDirectory();
        File shopImages = new File(storage, "shopimages");
        // createNewFile returns false when the name already exists, so this assert also fails if
        // storage already holds either entry.
        assertTrue((storage.isDirectory() || storage.mkdirs()) && new File(storage, "amall360").createNewFile() && shopImages.createNewFile());
        WorkingCertificateActivity pass = openWorkPass("13800000002", "李师傅");
        waitFor(() -> {
            pass.findViewById(R.id.gu_right_text).performClick();
            // The wait ends on any toast, so a success toast arriving first fails the assert
            // below.
            return ShadowToast.getTextOfLatestToast() != null;
        });
        assertEquals("保存图片失败", ShadowToast.getTextOfLatestToast());

        // The QR screen is opened directly, with only the name extra.
        ShopQRCodeActivity qr = open(ShopQRCodeActivity.class, new Intent(app, ShopQRCodeActivity.class).putExtra("name", "李师傅"));
        qr.findViewById(R.id.tv_sava_img_one).performClick();
        assertEquals("保存图片失败", ShadowToast.getTextOfLatestToast());
        // Deleting the shopimages file lets the second save succeed. The amall360 file still
        // exists at that point, so this screen's save does not depend on that path.
        assertTrue(shopImages.delete());
        qr.findViewById(R.id.tv_sava_img_one).performClick();
        assertEquals("保存图片成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWorkerWithoutWorkPassSeesTheEmptyCertificatePage() throws Exception {
        // A second account, whose profile name openWorkPass awaits before it opens the work pass.
        WorkingCertificateActivity pass = openWorkPass("13800000004", "王师傅");
        assertEquals(View.VISIBLE, pass.findViewById(R.id.ll_no_working_certificate).getVisibility());
    }

    @Test
    public void theQrCodeAndTheCompanyProfileShow() throws Exception {
        signIn("13800000002", "2");
        WorkerInfoActivity info = open(WorkerInfoActivity.class, new Intent(app, WorkerInfoActivity.class));
        waitFor(() -> "李师傅".equals(((GuPublicView) info.findViewById(R.id.shopname)).getRightText()));
        // The click comes after the profile name is shown, because the QR row starts nothing
        // before the profile has loaded.
        info.findViewById(R.id.shopQRCode).performClick();
        ShopQRCodeActivity qr = openNext(ShopQRCodeActivity.class);
        assertEquals("李师傅", text(qr, R.id.name));
        // The code image is set after the screen opens, so the wait polls until the view holds a
        // BitmapDrawable.
        waitFor(() -> ((ImageView) qr.findViewById(R.id.myqrcodeimage)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);

        // The shop id is passed as the string "1". The hours are awaited, and the description is
        // then read without waiting.
        Intent i = new Intent(app, CompanyProfileActivity.class).putExtra("shopid", "1");
        CompanyProfileActivity company = open(CompanyProfileActivity.class, i);
        waitFor(() -> "09:00-18:00".equals(text(company, R.id.shoptime)));
        assertEquals("专注家庭智能设备安装与维修的社区门店。", text(company, R.id.shopdesc));
    }
}
