package com.obrorex.daijiaxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.ui.mainFragment.HomeFragment;
import com.obrorex.daijiaxs.ui.wode.SijiTuiActivity;
import com.obrorex.daijiaxs.ui.wode.SijiZhanjiActivity;
import com.obrorex.daijiaxs.ui.wode.TuiguangActivity;
import com.obrorex.daijiaxs.ui.wode.TuiguangOldActivity;
import com.obrorex.daijiaxs.ui.wode.ZhanjiOldActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

/** Promotion: the driver's own codes for customers and drivers, and who came through them. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest extends BackendTest {

    @Test
    public void theCustomersCodeNamesTheDriverAndItsResultsListTheReferred() throws Exception {
        MainActivity main = open(logIn("13800000001"));
        main.findFragment(HomeFragment.class).getView().findViewById(R.id.btTuiguang).performClick();
        TuiguangOldActivity promotion = open(nextStarted());
        waitUntil(() -> !"".equals(field(promotion, "imgurl")));
        assertEquals(Config.BASE_URL + "?tuijian=1001&type=1", qr(fetch((String) field(promotion, "imgurl"))));

        promotion.findViewById(R.id.right_ok).performClick();
        ZhanjiOldActivity results = open(nextStarted());
        waitUntil(() -> text(results, R.id.tv_custom).equals("1"));
        assertEquals("2.0", text(results, R.id.tv_total));
        // the customer referred, with its paid orders and the reward, then the driver referred
        String rows = texts(results.findViewById(R.id.rv_recommend));
        assertTrue(rows, rows.startsWith("尾号0001\n3\n2.00\n"));
        assertTrue(rows, rows.contains("尾号0002\n"));
    }

    @Test
    public void theTypeOneCompanysPromotionShowsTheDriversCodes() throws Exception {
        MainActivity main = open(logIn("DJ8688", "13800000005"));
        main.findFragment(HomeFragment.class).getView().findViewById(R.id.btTuiguang).performClick();
        TuiguangActivity promotion = open(nextStarted());
        waitUntil(() -> !"".equals(field(promotion, "gonghzonghao")));

        assertEquals(Config.BASE_URL + "?tuijian=1005&type=1", qr(fetch((String) field(promotion, "imgurl"))));
        assertEquals(Config.BASE_URL + "?tuijian=1005&type=2", qr(fetch((String) field(promotion, "gonghzonghao"))));
    }

    @Test
    public void theDriversCodeLeadsToItsJoiningPageAndItsResultsListTheDriversItBrought() throws Exception {
        View me = meTab(open(logIn("13800000001")));
        me.findViewById(R.id.mTuiguangcode).performClick();
        SijiTuiActivity recruit = open(nextStarted());
        waitUntil(() -> ((ImageView) recruit.findViewById(R.id.mPic)).getDrawable() != null);
        assertEquals(Config.BASE_URL + "index/index/ruzhi?did=1001", Shuju.sjtuilink);
        assertTrue(new String(fetch(Shuju.sjtuilink), "UTF-8").contains("司机入驻"));

        recruit.findViewById(R.id.right_ok).performClick();
        SijiZhanjiActivity results = open(nextStarted());
        waitUntil(() -> text(results, R.id.tv_custom).equals("1"));
        assertTrue(texts(results.findViewById(R.id.rv_recommend)), texts(results.findViewById(R.id.rv_recommend)).startsWith("尾号0002\n"));
    }

    /** The text of the QR code in the picture. */
    private static String qr(byte[] png) throws Exception {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(png));
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
    }
}
