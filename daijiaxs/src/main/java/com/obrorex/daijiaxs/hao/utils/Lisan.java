/*
 * Trims and smooths a recorded track of Point fixes and measures its length. getAllPoints runs a
 * chain of filters, switched by settings in Shuju and Config, that drop nearly stationary,
 * inaccurate, spike and over-fast points in place on the caller's list. It can first pass the
 * reversed list through getAllPointszheng and, with usegaode on, ends by handing the result to
 * Suanfa.guolv. With usegaode on, getAllPointszheng ends with a pass that feeds each point, sorted
 * by its "createTimes" prop, to filterPos. filterPos keeps two anchor points and two buffers in
 * static fields and moves buffered points into mListPoint once a run holds together, so
 * getInstance must reset that state before a new track. getJuli then sums the distances along a
 * point list, optionally skipping wait segments.
 */
package com.obrorex.daijiaxs.hao.utils;

import android.text.TextUtils;
import android.util.Log;

import com.amap.api.maps.AMapUtils;
import com.amap.api.trace.TraceLocation;
import com.amap.api.track.query.entity.Point;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.hjq.toast.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Lisan {
    /**
     * Shared instance returned by getInstance, which also resets the static filter state on every
     * call.
     */
    public static Lisan instance = new Lisan();
    /**
     * Blend weights used when filterPos moves an anchor toward a new point: anchor =
     * anchor*oldWeight + point*newWeight. With 0 and 1 the anchor simply jumps to the new point,
     * e.g. anchor latitude 30.1 and point 30.2 give 30.2.
     */
    public static double oldWeight = 0, newWeight = 1;
    /**
     * Output list filled by filterPos and returned by getAllPointszheng; it is cleared there
     * before each run, so every caller receives this same list object.
     */
    public static ArrayList<Point> mListPoint = new ArrayList<>();
    /**
     * Per-second distance allowance (metres, as calculateLineDistance returns) used while only the
     * first anchor exists; filterPos multiplies it by the elapsed whole seconds.
     */
    public static int CAR_MAX_SPEED = 33;
    /**
     * Per-second allowance used while a second anchor is being tested; getAllPointszheng
     * overwrites it with the highest speed seen, rounded up.
     */
    public static int CAR_SPEED = 22;
    /**
     * Text trace of the latest filterPos decision, rebuilt from scratch on each call.
     */
    public static String filterString;
    /**
     * True until filterPos has seen its first point; getInstance sets it back.
     */
    public static Boolean isFirst = true;
    /**
     * weight1 anchors the run of accepted points; weight2 anchors a candidate run that started
     * with a jump too far from weight1, and is null while there is none.
     */
    public static Point weight2, weight1 = new Point();
    /**
     * w1TempList holds points near weight1 not yet copied to mListPoint; w2TempList holds the
     * points of the candidate run near weight2.
     */
    public static List<Point> w1TempList = new ArrayList<>(), w2TempList = new ArrayList<>();
    /**
     * w1Count counts points accepted near weight1 since the last reset and decides whether
     * weight1's buffer is kept when a candidate run takes over.
     */
    public static int w1Count = 0, posCount = 0;
    public static TraceLocation posTraceLocation;
    public static int beginPos = 0;


    /**
     * Resets anchors, buffers, mListPoint and the first-point flag, then returns the shared
     * instance. The blend weights and speed limits keep their values. Call it before feeding a new
     * track, or anchors and buffers from the previous track still decide which points pass.
     */
    public static Lisan getInstance() {
        mListPoint = new ArrayList<>();
        isFirst = true;
        weight1 = new Point();
        weight2 = null;
        w1TempList = new ArrayList<>();
        w2TempList = new ArrayList<>();
        w1Count = 0;
        return instance;
    }

    /**
     * Sums the distance between each pair of neighbouring points and returns it as a string
     * floored to two decimals. The units are whatever MapHelper.distance returns. With fewer than
     * two points the result is "0.0".
     */
    public static String getJuli(ArrayList<Point> aMapLatLngList) {
        double juli = 0;
        // With the wait setting on, a segment adds nothing when its starting point's "waitTimes"
        // prop begins with "Y-"; "N-", any other value or a missing prop all count the segment.
        if (Shuju.usenodengdailicheng) {
            if (aMapLatLngList.size() > 1) {
                for (int i = 0; i < aMapLatLngList.size() - 1; i++) {
                    if (aMapLatLngList.get(i).getProps() != null && aMapLatLngList.get(i).getProps().get("waitTimes") != null) {

                        // The outer test lets both "Y-" and "N-" through and the inner test keeps
                        // only "N-", so a "Y-" start is skipped.
                        if (aMapLatLngList.get(i).getProps().get("waitTimes").startsWith("Y-") || aMapLatLngList.get(i).getProps().get("waitTimes").startsWith("N-")) {
                            if (aMapLatLngList.get(i).getProps().get("waitTimes").startsWith("N-")) {
                                juli = juli + MapHelper.distance(aMapLatLngList.get(i + 1).getLng(), aMapLatLngList.get(i + 1).getLat(), aMapLatLngList.get(i).getLng(), aMapLatLngList.get(i).getLat());
                            }
                        } else {
                            juli = juli + MapHelper.distance(aMapLatLngList.get(i + 1).getLng(), aMapLatLngList.get(i + 1).getLat(), aMapLatLngList.get(i).getLng(), aMapLatLngList.get(i).getLat());
                        }
                    } else {
                        juli = juli + MapHelper.distance(aMapLatLngList.get(i + 1).getLng(), aMapLatLngList.get(i + 1).getLat(), aMapLatLngList.get(i).getLng(), aMapLatLngList.get(i).getLat());
                    }

                }
            }
            // Math.floor truncates rather than rounds: 2.567 becomes 2.56.
            return String.valueOf(Math.floor(juli * 100) / 100);
        } else {
            // Without the wait setting every consecutive pair is counted.
            if (aMapLatLngList.size() > 1) {
                for (int i = 0; i < aMapLatLngList.size() - 1; i++) {
                    juli = juli + MapHelper.distance(aMapLatLngList.get(i + 1).getLng(), aMapLatLngList.get(i + 1).getLat(), aMapLatLngList.get(i).getLng(), aMapLatLngList.get(i).getLat());
                }
            }
            return String.valueOf(Math.floor(juli * 100) / 100);

        }
    }

    public static double getJulis(double aLat, double aLong, double bLat, double bLong) {
        // MapHelper.distance2m takes longitude before latitude for each point, so the arguments
        // are reordered here.
        return MapHelper.distance2m(aLong, aLat, bLong, bLat);
    }

    /**
     * Main cleaning pass. It removes points from the caller's list in place and may swap in the
     * list returned by getAllPointszheng, so the argument is changed. Null or empty input gives a
     * new empty list.
     */
    public static ArrayList<Point> getAllPoints(ArrayList<Point> aMapLatLngList) {

        mJpList.clear();
        if (aMapLatLngList == null) {
            return new ArrayList<Point>();
        }
        if (aMapLatLngList.size() == 0) {
            return new ArrayList<Point>();
        }

        // With useJp off all filtering below is skipped, and the list goes straight to the final
        // step.
        if (Shuju.useJp) {

            // Forward/backward variant: the list is reversed and passed through getAllPointszheng,
            // which also removes points from it in place.
            if (Shuju.zhengfanjiupian) {
                Collections.reverse(aMapLatLngList);

                ArrayList<Point> zhengList = getAllPointszheng(aMapLatLngList);
                // Two or fewer survivors are treated as a failed pass: the reversal is undone, and
                // this method carries on with the already thinned original.
                if (zhengList.size() <= 2) {
                    Collections.reverse(aMapLatLngList);
                } else {
                    // With usegaode on, the working list is now the static mListPoint, already
                    // sorted by "createTimes", so removals below also change it.
                    aMapLatLngList = zhengList;
                    // With usegaode off, getAllPointszheng returned the reversed input itself, so
                    // it is reversed back into its original order.
                    if (!Config.usegaode) {
                        Collections.reverse(aMapLatLngList);
                    }
                }

            }
            if (aMapLatLngList != null && aMapLatLngList.size() > 1) {
                // The first fix is dropped if its speed is at most 0.3 or its accuracy value
                // exceeds 500. Only this one point is checked, and only while at least two remain.
                if (aMapLatLngList.get(0).getSpeed() <= 0.3 || aMapLatLngList.get(0).getAccuracy() > 500) {

                    aMapLatLngList.remove(0);
                }
            }
            if (Shuju.delspeed0) {
                // Removing at i and then decrementing i keeps the scan on the element that slid
                // into slot i; without i-- that point would be skipped. The same pattern is used
                // by every removal loop here.
                for (int i = 0; i < aMapLatLngList.size(); i++) {
                    if (aMapLatLngList.get(i).getSpeed() <= 0.3) {

                        aMapLatLngList.remove(i);
                        i--;
                    }
                }
            }

            if (Shuju.guolvbad) {


            }

            if (Shuju.delspeed0hei0yuan0) {
                for (int i = 0; i < aMapLatLngList.size(); i++) {
                    // A point is dropped only when speed, height and direction are all exactly
                    // zero and its accuracy value is above 150.
                    if (aMapLatLngList.get(i).getSpeed() == 0 &&
                            aMapLatLngList.get(i).getHeight() == 0 &&
                            aMapLatLngList.get(i).getDirection() == 0 &&
                            aMapLatLngList.get(i).getAccuracy() > 150) {

                        aMapLatLngList.remove(i);
                        i--;
                    }
                }

            }
            // Accuracy cut-off; a setting of zero or less disables it. A point whose accuracy
            // equals the limit is removed as well.
            if (Shuju.MaxDingweiJingdu > 0) {
                for (int i = 0; i < aMapLatLngList.size(); i++) {
                    if (aMapLatLngList.get(i).getAccuracy() >= Shuju.MaxDingweiJingdu) {
                        aMapLatLngList.remove(i);
                        i--;
                    }


                }
            }

            // max becomes the highest speed in the list, raised to at least Shuju.maxspeed. The
            // jump check below uses it to bound how far apart two points may be per second.
            double max = 0;
            for (int i = 0; i < aMapLatLngList.size(); i++) {

                if (aMapLatLngList.get(i).getSpeed() > max) {
                    max = aMapLatLngList.get(i).getSpeed();
                }

            }
            if (max <= Shuju.maxspeed) {
                max = Shuju.maxspeed;
            }

            // Spike removal: an interior point is removed when it is farther from both neighbours
            // than the neighbours are from each other. For example, with neighbours 10 m apart and
            // the middle point 40 m and 35 m from them, the middle point goes. The first and last
            // points are never tested.
            for (int i = 0; i < aMapLatLngList.size(); i++) {
                if (((i > 0) & (i < aMapLatLngList.size() - 1))) {
                    // With the wait setting, a point is left alone if it or either neighbour is a
                    // "Y-" wait point; points without a "waitTimes" prop take the plain branch
                    // below.
                    if (Shuju.usenodengdailicheng && aMapLatLngList.get(i).getProps() != null && aMapLatLngList.get(i).getProps().get("waitTimes") != null) {
                        if (aMapLatLngList.get(i).getProps().get("waitTimes").startsWith("Y-") ||
                                isWaitY(aMapLatLngList.get(i - 1)) ||
                                isWaitY(aMapLatLngList.get(i + 1))) {

                        } else {

                            double juli2 = MapHelper.distance2m(aMapLatLngList.get(i - 1).getLng(), aMapLatLngList.get(i - 1).getLat(), aMapLatLngList.get(i + 1).getLng(), aMapLatLngList.get(i + 1).getLat());
                            double juli1 = MapHelper.distance2m(aMapLatLngList.get(i).getLng(), aMapLatLngList.get(i).getLat(), aMapLatLngList.get(i - 1).getLng(), aMapLatLngList.get(i - 1).getLat());
                            double juli3 = MapHelper.distance2m(aMapLatLngList.get(i).getLng(), aMapLatLngList.get(i).getLat(), aMapLatLngList.get(i + 1).getLng(), aMapLatLngList.get(i + 1).getLat());
                            if (juli1 > juli2 && juli3 > juli2) {
                                aMapLatLngList.remove(i);
                                i--;

                            }
                        }

                    } else {
                        double juli2 = MapHelper.distance2m(aMapLatLngList.get(i - 1).getLng(), aMapLatLngList.get(i - 1).getLat(), aMapLatLngList.get(i + 1).getLng(), aMapLatLngList.get(i + 1).getLat());
                        double juli1 = MapHelper.distance2m(aMapLatLngList.get(i).getLng(), aMapLatLngList.get(i).getLat(), aMapLatLngList.get(i - 1).getLng(), aMapLatLngList.get(i - 1).getLat());
                        double juli3 = MapHelper.distance2m(aMapLatLngList.get(i).getLng(), aMapLatLngList.get(i).getLat(), aMapLatLngList.get(i + 1).getLng(), aMapLatLngList.get(i + 1).getLat());
                        if (juli1 > juli2 && juli3 > juli2) {
                            aMapLatLngList.remove(i);
                            i--;

                        }
                    }


                }
            }


            // Jump removal: for each pair i, i+1 the allowed distance is the elapsed whole seconds
            // times max, used when either speed is zero or the gap exceeds 4 s. Otherwise it is
            // the seconds times the later point's speed plus 5. Example: 3 s apart at speed 10
            // allows 45, so a pair 60 apart fails.
            for (int i = 0; i < aMapLatLngList.size(); i++) {
                // Once only one point is left the loop runs on without changing anything.
                if (aMapLatLngList.size() > 1) {

                    if (aMapLatLngList.get(i).getLng() == 111.745793 && aMapLatLngList.get(i).getLat() == 30.169142) {
                        Log.d("st", "!!");
                    }

                    if (i < aMapLatLngList.size() - 1) {

                        // Wait-aware version of the same test: pairs that start at a "Y-" point or
                        // end on one are kept.
                        if (Shuju.usenodengdailicheng && aMapLatLngList.get(i).getProps() != null && aMapLatLngList.get(i).getProps().get("waitTimes") != null) {
                            if (aMapLatLngList.get(i).getProps().get("waitTimes").startsWith("Y-") ||
                                    isWaitY(aMapLatLngList.get(i + 1))) {

                            } else {
                                // Integer division drops fractions, so a 900 ms gap gives time 0
                                // and an allowance of 0, and any nonzero distance then fails the
                                // test.
                                long time = Math.abs(aMapLatLngList.get(i + 1).getTime() - aMapLatLngList.get(i).getTime()) / 1000;

                                double speed = aMapLatLngList.get(i + 1).getSpeed();

                                double juli = 0;
                                if (aMapLatLngList.get(i).getSpeed() == 0 || aMapLatLngList.get(i + 1).getSpeed() == 0 || time > 4) {
                                    juli = time * max;
                                } else {

                                    juli = time * (speed + 5);
                                }

                                double juli2 = MapHelper.distance2m(aMapLatLngList.get(i).getLng(), aMapLatLngList.get(i).getLat(), aMapLatLngList.get(i + 1).getLng(), aMapLatLngList.get(i + 1).getLat());
                                if (juli2 > juli) {

                                    // The pair i-1, i+1 is tested the same way to decide which
                                    // point of the failing pair is the outlier. If that pair also
                                    // fails, i+1 is removed; otherwise point i is removed. At
                                    // index 0 there is no predecessor, and i+1 is dropped.
                                    if (i > 0) {
                                        //有效等待的区间
                                        if (isWaitY(aMapLatLngList.get(i - 1)) ||
                                                isWaitY(aMapLatLngList.get(i + 1))) {
                                            // A pair next to a "Y-" point is left in place, and
                                            // the scan moves on without a removal.
                                            continue;
                                        }
                                        long time1 = Math.abs(aMapLatLngList.get(i + 1).getTime() - aMapLatLngList.get(i - 1).getTime()) / 1000;
                                        double speed1 = aMapLatLngList.get(i + 1).getSpeed();
                                        double juli1 = 0;
                                        if (aMapLatLngList.get(i - 1).getSpeed() == 0 || aMapLatLngList.get(i + 1).getSpeed() == 0 || time1 > 4) {
                                            juli1 = time1 * max;
                                        } else {
                                            juli1 = time1 * (speed1 + 5);
                                        }
                                        double juli4 = MapHelper.distance2m(aMapLatLngList.get(i - 1).getLng(), aMapLatLngList.get(i - 1).getLat(), aMapLatLngList.get(i + 1).getLng(), aMapLatLngList.get(i + 1).getLat());

                                        if (juli4 > juli1) {
                                            aMapLatLngList.remove(i + 1);

                                        } else {
                                            aMapLatLngList.remove(i);
                                        }

                                    } else {
                                        aMapLatLngList.remove(i + 1);

                                    }

                                    // i-- followed by the loop's i++ leaves i unchanged, so the
                                    // test repeats at the same index on the shortened list.
                                    i--;
                                }
                            }
                        } else {
                            // Same jump test with no wait handling, used when the setting is off
                            // or the point carries no "waitTimes" prop.
                            long time = Math.abs(aMapLatLngList.get(i + 1).getTime() - aMapLatLngList.get(i).getTime()) / 1000;
                            double speed = aMapLatLngList.get(i + 1).getSpeed();

                            double juli = 0;
                            if (aMapLatLngList.get(i).getSpeed() == 0 || aMapLatLngList.get(i + 1).getSpeed() == 0 || time > 4) {
                                juli = time * max;
                            } else {
                                juli = time * (speed + 5);
                            }
                            double juli2 = MapHelper.distance2m(aMapLatLngList.get(i).getLng(), aMapLatLngList.get(i).getLat(), aMapLatLngList.get(i + 1).getLng(), aMapLatLngList.get(i + 1).getLat());
                            if (juli2 > juli) {

                                if (i > 0) {
                                    long time1 = Math.abs(aMapLatLngList.get(i + 1).getTime() - aMapLatLngList.get(i - 1).getTime()) / 1000;
                                    double speed1 = aMapLatLngList.get(i + 1).getSpeed();
                                    double juli1 = 0;
                                    if (aMapLatLngList.get(i - 1).getSpeed() == 0 || aMapLatLngList.get(i + 1).getSpeed() == 0 || time1 > 4) {
                                        juli1 = time1 * max;
                                    } else {
                                        juli1 = time1 * (speed1 + 5);
                                    }
                                    double juli4 = MapHelper.distance2m(aMapLatLngList.get(i - 1).getLng(), aMapLatLngList.get(i - 1).getLat(), aMapLatLngList.get(i + 1).getLng(), aMapLatLngList.get(i + 1).getLat());

                                    if (juli4 > juli1) {
                                        aMapLatLngList.remove(i + 1);

                                    } else {
                                        aMapLatLngList.remove(i);
                                    }

                                } else {
                                    aMapLatLngList.remove(i + 1);

                                }

                                i--;
                            }
                        }


                    }


                }

            }

        }


        // With usegaode off, the filtered list is returned as it stands, without the Suanfa step.
        if (!Config.usegaode) {
            if (aMapLatLngList.size() == 1) {
            }

            return aMapLatLngList;
        }
        // Suanfa.guolv gives a further filtered list; if that holds one point or none, the
        // filtered input is returned instead.
        ArrayList<Point> juzhens = new Suanfa().guolv(aMapLatLngList);
        if (juzhens.size() <= 1) {
            if (Shuju.kaifa) {
                ToastUtils.show("........");
            }
            return aMapLatLngList;
        }

        return juzhens;

    }

    public static ArrayList<Point> mJpList = new ArrayList<>();

    /**
     * Applies the same first-point, low-speed, accuracy and jump filters as getAllPoints, without
     * the wait or spike rules, and changes the caller's list in place. With usegaode off it
     * returns that same list. Otherwise it runs the filterPos pass and returns the static
     * mListPoint. For that pass, each point needs a props map whose "createTimes" value has the
     * form "yyyy-MM-dd HH:mm:ss".
     */
    public static ArrayList<Point> getAllPointszheng(ArrayList<Point> aMapLatLngList) {
        if (aMapLatLngList == null) {
            return new ArrayList<Point>();
        }
        if (aMapLatLngList.size() == 0) {
            return new ArrayList<Point>();
        }

        if (Shuju.useJp) {
            if (aMapLatLngList != null && aMapLatLngList.size() > 1) {
                if (aMapLatLngList.get(0).getSpeed() <= 0.3 || aMapLatLngList.get(0).getAccuracy() > 500) {

                    aMapLatLngList.remove(0);
                }
            }
            if (Shuju.delspeed0) {
                for (int i = 0; i < aMapLatLngList.size(); i++) {
                    if (aMapLatLngList.get(i).getSpeed() <= 0.3) {

                        aMapLatLngList.remove(i);
                        i--;
                    }
                }
            }

            if (Shuju.MaxDingweiJingdu > 0) {
                for (int i = 0; i < aMapLatLngList.size(); i++) {
                    if (aMapLatLngList.get(i).getAccuracy() >= Shuju.MaxDingweiJingdu) {
                        aMapLatLngList.remove(i);
                        i--;
                    }


                }
            }

            double max = 0;
            for (int i = 0; i < aMapLatLngList.size(); i++) {

                if (aMapLatLngList.get(i).getSpeed() > max) {
                    max = aMapLatLngList.get(i).getSpeed();
                }

            }
            if (max <= Shuju.maxspeed) {
                max = Shuju.maxspeed;
            }
            // Jump removal identical to the plain branch in getAllPoints: an over-fast pair loses
            // i+1 or i, depending on whether i-1 and i+1 also fail the test.
            for (int i = 0; i < aMapLatLngList.size(); i++) {


                if (aMapLatLngList.size() > 1) {

                    if (aMapLatLngList.get(i).getLng() == 111.745793 && aMapLatLngList.get(i).getLat() == 30.169142) {
                        Log.d("st", "!!");
                    }

                    if (i < aMapLatLngList.size() - 1) {

                        long time = Math.abs(aMapLatLngList.get(i + 1).getTime() - aMapLatLngList.get(i).getTime()) / 1000;

                        double speed = aMapLatLngList.get(i + 1).getSpeed();

                        double juli = 0;
                        if (aMapLatLngList.get(i).getSpeed() == 0 || aMapLatLngList.get(i + 1).getSpeed() == 0 || time > 4) {
                            juli = time * max;
                        } else {

                            juli = time * (speed + 5);
                        }

                        double juli2 = MapHelper.distance2m(aMapLatLngList.get(i).getLng(), aMapLatLngList.get(i).getLat(), aMapLatLngList.get(i + 1).getLng(), aMapLatLngList.get(i + 1).getLat());
                        if (juli2 > juli) {

                            if (i > 0) {
                                long time1 = Math.abs(aMapLatLngList.get(i + 1).getTime() - aMapLatLngList.get(i - 1).getTime()) / 1000;
                                double speed1 = aMapLatLngList.get(i + 1).getSpeed();
                                double juli1 = 0;
                                if (aMapLatLngList.get(i - 1).getSpeed() == 0 || aMapLatLngList.get(i + 1).getSpeed() == 0 || time1 > 4) {
                                    juli1 = time1 * max;
                                } else {
                                    juli1 = time1 * (speed1 + 5);
                                }
                                double juli4 = MapHelper.distance2m(aMapLatLngList.get(i - 1).getLng(), aMapLatLngList.get(i - 1).getLat(), aMapLatLngList.get(i + 1).getLng(), aMapLatLngList.get(i + 1).getLat());

                                if (juli4 > juli1) {
                                    aMapLatLngList.remove(i + 1);

                                } else {
                                    aMapLatLngList.remove(i);
                                }

                            } else {
                                aMapLatLngList.remove(i + 1);

                            }

                            i--;
                        }


                    }


                }

            }

        }
        if (!Config.usegaode) {
            if (aMapLatLngList.size() == 1) {
            }

            return aMapLatLngList;
        }

        // Finds the highest speed among the remaining points; it stays 0 when the list is empty.
        double max = 0;

        double min = 0;
        if (aMapLatLngList.size() > 1) {
            min = aMapLatLngList.get(0).getSpeed();

            max = aMapLatLngList.get(0).getSpeed();

        }
        for (int i = 0; i < aMapLatLngList.size(); i++) {

            if (min > aMapLatLngList.get(i).getSpeed()) {
                min = aMapLatLngList.get(i).getSpeed();
            }
            if (max < aMapLatLngList.get(i).getSpeed()) {
                max = aMapLatLngList.get(i).getSpeed();
            }
        }
        // After this block CAR_MAX_SPEED is 33 again and CAR_SPEED is the highest speed rounded
        // up, e.g. 12.3 gives 13. With max 0 both keep their earlier values.
        if (max != 0) {

            CAR_SPEED = CAR_MAX_SPEED = (int) (max + 1);
            CAR_MAX_SPEED = 33;
            CAR_SPEED = (int) Math.ceil(max);
        }

        Log.e("sudunum", "" + aMapLatLngList.size() + "个");
        for (int i = 0; i < aMapLatLngList.size(); i++) {
            Log.e("sudu", "" + aMapLatLngList.get(i).getSpeed());
        }

        // Sorts the points into "createTimes" order before filterPos, which measures elapsed time
        // from its anchors forward. Times that fail to parse are logged and compare as equal.
        Collections.sort(aMapLatLngList, new Comparator<Point>() {
            @Override
            public int compare(Point o1, Point o2) {
                try {

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date1 = simpleDateFormat.parse(o1.getProps().get("createTimes"));

                    Date date2 = simpleDateFormat.parse(o2.getProps().get("createTimes"));
                    if (date1.getTime() - date2.getTime() < 0) {
                        return -1;
                    } else if (date1.getTime() - date2.getTime() > 0) {
                        return 1;
                    } else {
                        return 0;
                    }
                } catch (ParseException e) {
                    Log.e("@@@@@", e.getMessage());
                    return 0;
                }

            }
        });

        // mListPoint is emptied here, but the anchors, buffers and first-point flag are not;
        // getInstance must reset those for a fresh track.
        mListPoint.clear();
        for (int i = 0; i < aMapLatLngList.size(); i++) {
            // The return value of filterPos is ignored; only what it adds to mListPoint matters
            // here.
            filterPos(aMapLatLngList.get(i));
        }

        // The first point is put at the front when its latitude prints with exactly six decimals
        // and the list does not already contain it. Example: "30.123456" has length 9, the dot
        // sits at index 2, and 9 - 2 - 1 gives 6.
        if (aMapLatLngList.size() > 0) {
            if ((aMapLatLngList.get(0).getLat() + "").length() - (aMapLatLngList.get(0).getLat() + "").indexOf(".") - 1 == 6
                    && !mListPoint.contains(aMapLatLngList.get(0))) {
                mListPoint.add(0, aMapLatLngList.get(0));
            }


        }
        // Sorts the output again by "createTimes", with the same parsing and tie rules as the
        // earlier sort.
        Collections.sort(mListPoint, new Comparator<Point>() {
            @Override
            public int compare(Point o1, Point o2) {
                try {

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date1 = simpleDateFormat.parse(o1.getProps().get("createTimes"));
                    Date date2 = simpleDateFormat.parse(o2.getProps().get("createTimes"));
                    if (date1.getTime() - date2.getTime() < 0) {
                        return -1;
                    } else if (date1.getTime() - date2.getTime() > 0) {
                        return 1;
                    } else {
                        return 0;
                    }
                } catch (ParseException e) {
                    Log.e("@@@@@", e.getMessage());
                    return 0;
                }

            }
        });

        // Drops any kept point whose latitude prints with more than six decimals: 30.1234567
        // (seven digits) is removed, while 30.123456 stays.
        for (int i = 0; i < mListPoint.size(); i++) {
            if ((mListPoint.get(i).getLat() + "").length() - (mListPoint.get(i).getLat() + "").indexOf(".") - 1 > 6) {
                mListPoint.remove(i);
                i--;
            }


        }
        return mListPoint;


    }

    /**
     * Parses strTime with formatType and returns epoch milliseconds; text that fails to parse
     * prints its stack trace and gives 0.
     */
    public static long stringToLong(String strTime, String formatType) {
        Date date = null;
        try {
            date = stringToDate(strTime, formatType);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return 0;
        } else {
            return dateToLong(date);
        }
    }

    /**
     * 时间转时间戳
     */
    public static long dateToLong(Date date) {
        return date.getTime();
    }

    /**
     * The formatter uses the default locale, and a ParseException reaches the caller.
     */
    public static Date stringToDate(String strTime, String formatType)
            throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        date = formatter.parse(strTime);
        return date;
    }

    /**
     * Processes one point of a time-ordered stream against the static anchors and buffers. It
     * returns true for the very first point and whenever buffered points move into mListPoint, or
     * a candidate run takes over. It returns false when the point is rejected, only buffered, or
     * starts or restarts a candidate run.
     */
    public static Boolean filterPos(Point pos) {
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        filterString = pos.getProps().get("createTimes") + "开始虑点\r\n";
        // The very first point seeds weight1 and the buffer and is accepted without any distance
        // check.
        if (isFirst) {
            isFirst = false;
            weight1.setLat(pos.getLat());
            weight1.setLng(pos.getLng());
            weight1.setTime(stringToLong(pos.getProps().get("createTimes"), "yyyy-MM-dd HH:mm:ss"));
            weight1.setSpeed(pos.getSpeed());
            weight1.setProps(pos.getProps());
            filterString += "第一次定位\r\n";
            w1TempList.add(pos);
            w1Count++;
            return true;
        } else {
            filterString += "非第一次定位\r\n";
            String locStatus = "";
            try {
                locStatus = pos.getProps().get("locStatus");
            } catch (Exception e) {
            }

            // A point with speed under 0.1 is rejected unless its "locStatus" prop contains "无网络".
            // A rejected point leaves all anchors and buffers untouched.
            if (pos.getSpeed() < 0.1) {
                if (TextUtils.isEmpty(locStatus)) {
                    return false;
                }
                if (!locStatus.contains("无网络")) {
                    return false;
                }
            }
            // With no candidate anchor, the point is checked against weight1: the allowed distance
            // is the whole seconds since weight1 times CAR_MAX_SPEED. Example: 5 s later at 33
            // allows 165, so a point 200 away starts a candidate run. A gap under one second
            // allows 0.
            if (weight2 == null) {//连续正向点位
                filterString += "weight2 == null\r\n";
                long MaxDistance = ((stringToLong(pos.getProps().get("createTimes"), "yyyy-MM-dd HH:mm:ss") - weight1.getTime()) / 1000) * CAR_MAX_SPEED;
                float distance = AMapUtils.calculateLineDistance(new com.amap.api.maps.model.LatLng(weight1.getLat(), weight1.getLng()), new com.amap.api.maps.model.LatLng(pos.getLat(), pos.getLng()));
                filterString += "distance = " + distance + ",MaxDistance =" + MaxDistance + "\r\n";
                // A jump does not discard the point; it becomes weight2, the start of a run that
                // may replace weight1.
                if (distance > MaxDistance) {//超过最大移动范围
                    filterString += "distance > MaxDistance\r\n";
                    //不是连续正向点位
                    weight2 = new Point();
                    weight2.setLat(pos.getLat());
                    weight2.setLng(pos.getLng());
                    weight2.setTime(stringToLong(pos.getProps().get("createTimes"), "yyyy-MM-dd HH:mm:ss"));
                    weight2.setSpeed(pos.getSpeed());
                    weight2.setProps(pos.getProps());
                    w2TempList.add(weight2);
                    return false;
                } else {//窗口内点位
                    filterString += "distance < MaxDistance\r\n";
                    w1TempList.add(pos);
                    w1Count++;
                    // With oldWeight 0 and newWeight 1, weight1 moves onto this point, so the next
                    // check measures from the latest accepted point.
                    weight1.setLat(weight1.getLat() * oldWeight + pos.getLat() * newWeight);
                    weight1.setLng(weight1.getLng() * oldWeight + pos.getLng() * newWeight);
                    weight1.setTime(stringToLong(pos.getProps().get("createTimes"), "yyyy-MM-dd HH:mm:ss"));
                    weight1.setSpeed(pos.getSpeed());
                    weight1.setProps(pos.getProps());
                    // Points are held until the buffer reaches four, then all of them are copied
                    // to mListPoint together.
                    if (w1TempList.size() > 3) {//超过最大点位缓存数，添加入库列表
                        filterString += "d1TempList.size() > 3\r\n";
                        mListPoint.addAll(w1TempList);
                        w1TempList.clear();
                        return true;
                    } else {//缓存
                        filterString += "d1TempList.size() < 3\r\n";
                        return false;
                    }
                }
            } else {//非连续正向点位
                filterString += "weight2 != null\r\n";
                // The candidate run is checked against weight2, allowing CAR_SPEED per elapsed
                // whole second.
                long MaxDistance = ((stringToLong(pos.getProps().get("createTimes"), "yyyy-MM-dd HH:mm:ss") - weight2.getTime()) / 1000) * CAR_SPEED;
                float distance = AMapUtils.calculateLineDistance(new com.amap.api.maps.model.LatLng(weight2.getLat(), weight2.getLng()), new com.amap.api.maps.model.LatLng(pos.getLat(), pos.getLng()));
                filterString += "distance= " + distance + ",MaxDistance = " + MaxDistance + "\r\n";
                // Another jump restarts the candidate run at this point and drops the candidate's
                // earlier points.
                if (distance > MaxDistance) {//非连续正向点位超过最大移动范围
                    filterString += "distance > MaxDistance\r\n";
                    w2TempList.clear();
                    weight2 = new Point();
                    weight2.setLat(pos.getLat());
                    weight2.setLng(pos.getLng());
                    weight2.setTime(stringToLong(pos.getProps().get("createTimes"), "yyyy-MM-dd HH:mm:ss"));
                    weight2.setSpeed(pos.getSpeed());
                    weight2.setProps(pos.getProps());
                    w2TempList.add(weight2);
                    return false;
                } else {//非连续正向点位窗口内点位
                    filterString += "distance < MaxDistance\r\n";
                    w2TempList.add(pos);
                    weight2.setLat(weight2.getLat() * oldWeight + pos.getLat() * newWeight);
                    weight2.setLng(weight2.getLng() * oldWeight + pos.getLng() * newWeight);
                    weight2.setTime(stringToLong(pos.getProps().get("createTimes"), "yyyy-MM-dd HH:mm:ss"));
                    weight2.setSpeed(pos.getSpeed());
                    weight2.setProps(pos.getProps());
                    // Five points in the candidate buffer confirm the candidate. weight1's
                    // remaining buffer is copied out if more than four points were accepted around
                    // weight1 since reset, otherwise it is dropped. Example: with w1Count 3, the
                    // buffered points are discarded. The candidate buffer is then cleared without
                    // being copied to mListPoint, and w1Count keeps its value.
                    if (w2TempList.size() > 4) {//超过最大点位缓存数
                        filterString += "w2TempList.size()> 4\r\n";
                        if (w1Count > 4) {//缓存点位转为正常点位,添加入库列表
                            filterString += "w1Count > 4\r\n";
                            mListPoint.addAll(w1TempList);
                            w1TempList.clear();
                        } else {
                            filterString += "w1Count < 4\r\n";
                            w1TempList.clear();
                        }
                        w2TempList.clear();
                        // weight1 now refers to the Point object that was weight2, and the null
                        // weight2 makes the next point test against weight1 again.
                        weight1 = weight2;
                        weight2 = null;
                        return true;
                    } else {//未超过过渡点位缓存数
                        filterString += "w2TempList.size() > 4\r\n";
                        return false;
                    }
                }
            }

        }
    }

    /**
     * True only when the point has a "waitTimes" prop beginning with "Y-"; null props or a missing
     * value give false.
     */
    private static boolean isWaitY(Point p) {
        String w = p.getProps() == null ? null : p.getProps().get("waitTimes");
        return w != null && w.startsWith("Y-");
    }

    void dels() {
    }

}
