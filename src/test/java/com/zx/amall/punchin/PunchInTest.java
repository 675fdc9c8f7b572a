/*
 * Follows a builder punching in from the work tab. A GPS fix is set as the last known location,
 * and the daka entry opens PunchInActivity with one place listed. A project is chosen in a dialog,
 * a note is entered and the punch is sent. The button then reads 已打卡 and a dialog shows the
 * points. The server's signs table gets a row with the coordinates and the note, and the record
 * list shows the coordinates.
 */
package com.zx.amall.punchin;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zx.amall.AppTest;
import com.zx.amall.R;
import com.zx.amall.ui.activity.punchin.PunchInActivity;
import com.zx.amall.ui.activity.punchin.PunchInRecordActivity;
import com.zx.amall.ui.activity.workerActivity.WorkerMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The builder punches in at a project from the work tab; the record shows in the punch-in list. */
public class PunchInTest extends AppTest {

    @Test
    public void aBuilderPunchesInAndSeesTheRecord() throws Exception {
        signIn("13800000002", "2");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The fix is stored as the GPS provider's last known location, where the punch screen's
        // lookup can read it.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.96);
        fix.setLongitude(116.42);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        WorkerMainActivity main = open(WorkerMainActivity.class, new Intent(app, WorkerMainActivity.class));
        // The work tab's views exist only after its fragment is created, so daka can be null at
        // first.
        waitFor(() -> main.findViewById(R.id.daka) != null);
        main.findViewById(R.id.daka).performClick();
        PunchInActivity punch = openNext(PunchInActivity.class);

        ListView places = punch.findViewById(R.id.rlv_address);
        // The single fix gives exactly one place in the list.
        waitFor(() -> places.getAdapter().getCount() == 1);
        punch.findViewById(R.id.tv_select_project).performClick();
        ListView projects = ShadowDialog.getLatestDialog().findViewById(R.id.lv_select_project);
        waitFor(() -> projects.getAdapter().getCount() > 0);
        // Chooses the first project in the dialog's list; the list must have loaded first.
        shadowOf(projects).performItemClick(0);
        ((EditText) punch.findViewById(R.id.et_note)).setText("到场");
        punch.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "已打卡".equals(((TextView) punch.findViewById(R.id.tv_sure)).getText().toString()));
        TextView points = ShadowDialog.getLatestDialog().findViewById(R.id.tv_punch_intergral);
        assertEquals("2", points.getText().toString());

        Map<String, Object> sign = server.table("signs").get(server.table("signs").size() - 1);
        // The stored address is the fix's latitude and longitude with six decimals, written twice
        // and joined by "_".
        assertEquals("39.960000,116.420000_39.960000,116.420000", sign.get("signAddress"));
        assertEquals("到场", sign.get("remake"));

        punch.findViewById(R.id.gu_right_text).performClick();
        PunchInRecordActivity records = openNext(PunchInRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.lv_record);
        // A record row's text holds that same address after a "/".
        waitFor(() -> list.getAdapter().getItemCount() > 0 && texts(records.getWindow().getDecorView())
                .toString().contains("/39.960000,116.420000_39.960000,116.420000"));
    }
}
