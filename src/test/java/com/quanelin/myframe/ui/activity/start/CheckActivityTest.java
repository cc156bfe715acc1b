/*
 * Starts the launcher screen under Robolectric and checks three things: the package's launch
 * intent resolves to CheckActivity, the splash shows its progress bar and version text, and
 * launching stores a default chip list in SharedPreferences. The chip list is read back as JSON
 * under RoomConstant.CHOOSECHIP. It must hold six amounts, with only the first one flagged.
 */
package com.quanelin.myframe.ui.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norratia.hjhsstwo.R;
import com.quanelin.im.constant.RoomConstant;
import com.quanelin.myframe.AppDriver;
import com.quanelin.myframe.bean.ChipBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CheckActivityTest {

    @Test
    public void launcherShowsSplashAndStoresDefaultChips() {
        AppDriver.server();
        Intent launch = AppDriver.app().getPackageManager().getLaunchIntentForPackage(AppDriver.app().getPackageName());
        assertEquals(CheckActivity.class.getName(), launch.getComponent().getClassName());
        CheckActivity a = Robolectric.buildActivity(CheckActivity.class, launch).setup().get();

        ProgressBar bar = a.findViewById(R.id.check_pro);
        assertEquals(120, bar.getMax());
        TextView version = a.findViewById(R.id.tv_check_banben);
        assertTrue(version.getText().toString(), version.getText().toString().contains("5.3.4.2"));

        // A TypeToken carries the generic List<ChipBean> type to Gson; a plain class literal could
        // not express the element type.
        List<ChipBean> chips = new Gson().fromJson(SPUtils.getInstance().getString(RoomConstant.CHOOSECHIP),
                new TypeToken<List<ChipBean>>() {}.getType());
        int[] amounts = {1, 5, 10, 20, 50, 100};
        assertEquals(6, chips.size());
        for (int i = 0; i < 6; i++) {
            assertEquals(amounts[i], chips.get(i).getChipAmount());
            // Only the chip at index 0, amount 1, must be flagged; every other chip must have its
            // flag false.
            assertEquals(i == 0, chips.get(i).isFlag());
        }
    }
}
