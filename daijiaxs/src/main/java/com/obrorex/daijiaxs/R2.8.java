package com.obrorex.daijiaxs;

/**
 * Every field here is a public static final int with a literal initializer, which makes it a
 * compile-time constant. Such constants can appear in annotation values and switch case labels.
 * Java copies their values into each class that reads them, so changing a value here only takes
 * effect once every class that reads it is recompiled.
 */
public final class R2 {

    /**
     * The values form one run with no gaps or repeats, from 2916 to 3374, when the names are
     * ordered as plain strings. They are not ordered by declaration: this block starts at 3328 and
     * the block at qb_px_566 starts at 2916. Keep new entries unique, because two equal constants
     * used as case labels in one switch fail to compile.
     */
    public static final class dimen {
        /**
         * 3328 continues directly from subtitle_shadow_radius at 3327, since "subtitle" sorts
         * before "test" and "test" sorts before "text".
         */
        public static final int test_mtrl_calendar_day_cornerSize=3328;
        /**
         * The number in the name is not the value. text_size_10sp holds 3329, an identifier, and
         * code should never use it as a text size.
         */
        public static final int text_size_10sp=3329;
        public static final int text_size_11sp=3330;
        public static final int text_size_12sp=3331;
        public static final int text_size_13sp=3332;
        public static final int text_size_14sp=3333;
        public static final int text_size_15sp=3334;
        public static final int text_size_16sp=3335;
        public static final int text_size_17sp=3336;
        public static final int text_size_18sp=3337;
        public static final int text_size_19sp=3338;
        public static final int text_size_20sp=3339;
        public static final int text_size_21sp=3340;
        public static final int text_size_22sp=3341;
        public static final int text_size_23sp=3342;
        public static final int text_size_24sp=3343;
        public static final int text_size_28sp=3344;
        public static final int text_size_31sp=3345;
        public static final int text_size_37sp=3346;
        /**
         * text_size_9sp gets 3347, after text_size_37sp at 3346, because "9" sorts after "3" as a
         * character. The run is ordered by name text, not by the size in the name.
         */
        public static final int text_size_9sp=3347;
        /**
         * The tooltip entries take 3348 to 3355, after the last text_size entry at 3347, because
         * "to" sorts after "te".
         */
        public static final int tooltip_corner_radius=3348;
        public static final int tooltip_horizontal_padding=3349;
        public static final int tooltip_margin=3350;
        public static final int tooltip_precise_anchor_extra_offset=3351;
        public static final int tooltip_precise_anchor_threshold=3352;
        public static final int tooltip_vertical_padding=3353;
        public static final int tooltip_y_offset_non_touch=3354;
        public static final int tooltip_y_offset_touch=3355;
        /**
         * The ucrop entries sort last by name and hold the top of the run, from 3356 to 3374.
         */
        public static final int ucrop_default_crop_frame_stoke_width=3356;
        public static final int ucrop_default_crop_grid_stoke_width=3357;
        public static final int ucrop_default_crop_logo_size=3358;
        public static final int ucrop_default_crop_rect_corner_touch_area_line_length=3359;
        public static final int ucrop_default_crop_rect_corner_touch_threshold=3360;
        public static final int ucrop_default_crop_rect_min_size=3361;
        public static final int ucrop_height_crop_aspect_ratio_text=3362;
        public static final int ucrop_height_divider_shadow=3363;
        public static final int ucrop_height_horizontal_wheel_progress_line=3364;
        public static final int ucrop_height_wrapper_controls=3365;
        public static final int ucrop_height_wrapper_states=3366;
        public static final int ucrop_margin_horizontal_wheel_progress_line=3367;
        /**
         * The name is spelled margit, and any code referring to this constant must use exactly
         * that spelling.
         */
        public static final int ucrop_margit_top_widget_text=3368;
        public static final int ucrop_padding_crop_frame=3369;
        public static final int ucrop_progress_size=3370;
        public static final int ucrop_size_dot_scale_text_view=3371;
        public static final int ucrop_size_wrapper_rotate_button=3372;
        public static final int ucrop_text_size_widget_text=3373;
        /**
         * 3374 is the highest value in this class. A new name that sorts after this one would
         * continue from here.
         */
        public static final int ucrop_width_horizontal_wheel_progress_line=3374;
        /**
         * This block holds the lowest values. qb_px_566 is 2916, the smallest constant declared in
         * this class.
         */
        public static final int qb_px_566=2916;
        public static final int qb_px_567=2917;
        public static final int qb_px_568=2918;
        public static final int qb_px_569=2919;
        /**
         * qb_px_57 sits between qb_px_569 (2919) and qb_px_570 (2921) with value 2920. As strings,
         * "57" is a prefix of "570" and sorts before it, but it sorts after "569".
         */
        public static final int qb_px_57=2920;
        public static final int qb_px_570=2921;
        public static final int qb_px_571=2922;
        public static final int qb_px_572=2923;
        public static final int qb_px_573=2924;
        public static final int qb_px_574=2925;
        public static final int qb_px_575=2926;
        public static final int qb_px_576=2927;
        public static final int qb_px_577=2928;
        public static final int qb_px_578=2929;
        public static final int qb_px_579=2930;
        public static final int qb_px_58=2931;
        public static final int qb_px_580=2932;
        public static final int qb_px_581=2933;
        public static final int qb_px_582=2934;
        public static final int qb_px_583=2935;
        public static final int qb_px_584=2936;
        public static final int qb_px_585=2937;
        public static final int qb_px_586=2938;
        public static final int qb_px_587=2939;
        public static final int qb_px_588=2940;
        public static final int qb_px_589=2941;
        public static final int qb_px_59=2942;
        public static final int qb_px_590=2943;
        public static final int qb_px_591=2944;
        public static final int qb_px_592=2945;
        public static final int qb_px_593=2946;
        public static final int qb_px_594=2947;
        public static final int qb_px_595=2948;
        public static final int qb_px_596=2949;
        public static final int qb_px_597=2950;
        public static final int qb_px_598=2951;
        public static final int qb_px_599=2952;
        /**
         * qb_px_6 is 2953, after qb_px_599 (2952) and before qb_px_60 (2954). Comparing the values
         * of two of these constants says nothing about which pixel count in the name is larger.
         */
        public static final int qb_px_6=2953;
        public static final int qb_px_60=2954;
        public static final int qb_px_600=2955;
        public static final int qb_px_601=2956;
        public static final int qb_px_602=2957;
        public static final int qb_px_603=2958;
        public static final int qb_px_604=2959;
        public static final int qb_px_605=2960;
        public static final int qb_px_606=2961;
        public static final int qb_px_607=2962;
        public static final int qb_px_608=2963;
        public static final int qb_px_609=2964;
        public static final int qb_px_61=2965;
        public static final int qb_px_610=2966;
        public static final int qb_px_611=2967;
        public static final int qb_px_612=2968;
        public static final int qb_px_613=2969;
        public static final int qb_px_614=2970;
        public static final int qb_px_615=2971;
        public static final int qb_px_616=2972;
        public static final int qb_px_617=2973;
        public static final int qb_px_618=2974;
        public static final int qb_px_619=2975;
        public static final int qb_px_62=2976;
        public static final int qb_px_620=2977;
        public static final int qb_px_621=2978;
        public static final int qb_px_622=2979;
        public static final int qb_px_623=2980;
        public static final int qb_px_624=2981;
        public static final int qb_px_625=2982;
        public static final int qb_px_626=2983;
        public static final int qb_px_627=2984;
        public static final int qb_px_628=2985;
        public static final int qb_px_629=2986;
        public static final int qb_px_63=2987;
        public static final int qb_px_630=2988;
        public static final int qb_px_631=2989;
        public static final int qb_px_632=2990;
        public static final int qb_px_633=2991;
        public static final int qb_px_634=2992;
        public static final int qb_px_635=2993;
        public static final int qb_px_636=2994;
        public static final int qb_px_637=2995;
        public static final int qb_px_638=2996;
        public static final int qb_px_639=2997;
        public static final int qb_px_64=2998;
        public static final int qb_px_640=2999;
        public static final int qb_px_641=3000;
        public static final int qb_px_642=3001;
        public static final int qb_px_643=3002;
        public static final int qb_px_644=3003;
        public static final int qb_px_645=3004;
        public static final int qb_px_646=3005;
        public static final int qb_px_647=3006;
        public static final int qb_px_648=3007;
        public static final int qb_px_649=3008;
        public static final int qb_px_65=3009;
        public static final int qb_px_650=3010;
        public static final int qb_px_651=3011;
        public static final int qb_px_652=3012;
        public static final int qb_px_653=3013;
        public static final int qb_px_654=3014;
        public static final int qb_px_655=3015;
        public static final int qb_px_656=3016;
        public static final int qb_px_657=3017;
        public static final int qb_px_658=3018;
        public static final int qb_px_659=3019;
        public static final int qb_px_66=3020;
        public static final int qb_px_660=3021;
        public static final int qb_px_661=3022;
        public static final int qb_px_662=3023;
        public static final int qb_px_663=3024;
        public static final int qb_px_664=3025;
        public static final int qb_px_665=3026;
        public static final int qb_px_666=3027;
        public static final int qb_px_667=3028;
        public static final int qb_px_668=3029;
        public static final int qb_px_669=3030;
        public static final int qb_px_67=3031;
        public static final int qb_px_670=3032;
        public static final int qb_px_671=3033;
        public static final int qb_px_672=3034;
        public static final int qb_px_673=3035;
        public static final int qb_px_674=3036;
        public static final int qb_px_675=3037;
        public static final int qb_px_676=3038;
        public static final int qb_px_677=3039;
        public static final int qb_px_678=3040;
        public static final int qb_px_679=3041;
        public static final int qb_px_68=3042;
        public static final int qb_px_680=3043;
        public static final int qb_px_681=3044;
        public static final int qb_px_682=3045;
        public static final int qb_px_683=3046;
        public static final int qb_px_684=3047;
        public static final int qb_px_685=3048;
        public static final int qb_px_686=3049;
        public static final int qb_px_687=3050;
        public static final int qb_px_688=3051;
        public static final int qb_px_689=3052;
        public static final int qb_px_69=3053;
        public static final int qb_px_690=3054;
        public static final int qb_px_691=3055;
        public static final int qb_px_692=3056;
        public static final int qb_px_693=3057;
        public static final int qb_px_694=3058;
        public static final int qb_px_695=3059;
        public static final int qb_px_696=3060;
        public static final int qb_px_697=3061;
        public static final int qb_px_698=3062;
        public static final int qb_px_699=3063;
        public static final int qb_px_7=3064;
        public static final int qb_px_70=3065;
        public static final int qb_px_700=3066;
        public static final int qb_px_701=3067;
        public static final int qb_px_702=3068;
        public static final int qb_px_703=3069;
        public static final int qb_px_704=3070;
        public static final int qb_px_705=3071;
        public static final int qb_px_706=3072;
        public static final int qb_px_707=3073;
        public static final int qb_px_708=3074;
        public static final int qb_px_709=3075;
        public static final int qb_px_71=3076;
        public static final int qb_px_710=3077;
        public static final int qb_px_711=3078;
        public static final int qb_px_712=3079;
        public static final int qb_px_713=3080;
        public static final int qb_px_714=3081;
        public static final int qb_px_715=3082;
        public static final int qb_px_716=3083;
        public static final int qb_px_717=3084;
        public static final int qb_px_718=3085;
        public static final int qb_px_719=3086;
        public static final int qb_px_72=3087;
        /**
         * qb_px_720 (3088) is the last three-digit name starting with 72, so qb_px_73 follows at
         * 3089.
         */
        public static final int qb_px_720=3088;
        public static final int qb_px_73=3089;
        public static final int qb_px_74=3090;
        public static final int qb_px_75=3091;
        public static final int qb_px_76=3092;
        public static final int qb_px_77=3093;
        public static final int qb_px_78=3094;
        public static final int qb_px_79=3095;
        public static final int qb_px_8=3096;
        public static final int qb_px_80=3097;
        public static final int qb_px_81=3098;
        public static final int qb_px_82=3099;
        public static final int qb_px_83=3100;
        public static final int qb_px_84=3101;
        public static final int qb_px_85=3102;
        public static final int qb_px_86=3103;
        public static final int qb_px_87=3104;
        public static final int qb_px_88=3105;
        public static final int qb_px_89=3106;
        /**
         * qb_px_9 is 3107, between qb_px_89 and qb_px_90, following the same string order.
         */
        public static final int qb_px_9=3107;
        public static final int qb_px_90=3108;
        public static final int qb_px_91=3109;
        public static final int qb_px_92=3110;
        public static final int qb_px_93=3111;
        public static final int qb_px_94=3112;
        public static final int qb_px_95=3113;
        public static final int qb_px_96=3114;
        public static final int qb_px_97=3115;
        public static final int qb_px_98=3116;
        /**
         * qb_px_99 at 3117 ends this prefix. The next prefix, size_, starts at 3118.
         */
        public static final int qb_px_99=3117;
        /**
         * size_0dp is 3118, exactly one more than qb_px_99, because "qb" sorts before "si".
         */
        public static final int size_0dp=3118;
        public static final int size_100dp=3119;
        public static final int size_101dp=3120;
        public static final int size_102dp=3121;
        public static final int size_103dp=3122;
        public static final int size_104dp=3123;
        public static final int size_105dp=3124;
        public static final int size_106dp=3125;
        public static final int size_107dp=3126;
        public static final int size_108dp=3127;
        public static final int size_109dp=3128;
        public static final int size_10dp=3129;
        public static final int size_110dp=3130;
        public static final int size_111dp=3131;
        public static final int size_112dp=3132;
        public static final int size_113dp=3133;
        public static final int size_114dp=3134;
        public static final int size_115dp=3135;
        public static final int size_116dp=3136;
        public static final int size_117dp=3137;
        public static final int size_118dp=3138;
        public static final int size_119dp=3139;
        public static final int size_11dp=3140;
        public static final int size_120dp=3141;
        public static final int size_121dp=3142;
        public static final int size_122dp=3143;
        public static final int size_123dp=3144;
        public static final int size_124dp=3145;
        public static final int size_125dp=3146;
        public static final int size_126dp=3147;
        public static final int size_127dp=3148;
        public static final int size_128dp=3149;
        public static final int size_129dp=3150;
        public static final int size_12dp=3151;
        public static final int size_130dp=3152;
        public static final int size_131dp=3153;
        public static final int size_132dp=3154;
        public static final int size_133dp=3155;
        public static final int size_134dp=3156;
        public static final int size_135dp=3157;
        public static final int size_136dp=3158;
        public static final int size_137dp=3159;
        public static final int size_138dp=3160;
        public static final int size_139dp=3161;
        public static final int size_13dp=3162;
        public static final int size_140dp=3163;
        public static final int size_141dp=3164;
        public static final int size_142dp=3165;
        public static final int size_143dp=3166;
        public static final int size_144dp=3167;
        public static final int size_145dp=3168;
        public static final int size_146dp=3169;
        public static final int size_147dp=3170;
        public static final int size_148dp=3171;
        public static final int size_149dp=3172;
        public static final int size_14dp=3173;
        public static final int size_150dp=3174;
        public static final int size_151dp=3175;
        public static final int size_152dp=3176;
        public static final int size_153dp=3177;
        public static final int size_154dp=3178;
        public static final int size_155dp=3179;
        public static final int size_156dp=3180;
        public static final int size_157dp=3181;
        public static final int size_158dp=3182;
        public static final int size_159dp=3183;
        public static final int size_15dp=3184;
        public static final int size_160dp=3185;
        public static final int size_161dp=3186;
        public static final int size_162dp=3187;
        public static final int size_163dp=3188;
        public static final int size_164dp=3189;
        public static final int size_165dp=3190;
        public static final int size_166dp=3191;
        public static final int size_167dp=3192;
        public static final int size_168dp=3193;
        public static final int size_169dp=3194;
        public static final int size_16dp=3195;
        public static final int size_170dp=3196;
        public static final int size_171dp=3197;
        public static final int size_172dp=3198;
        public static final int size_173dp=3199;
        public static final int size_174dp=3200;
        public static final int size_175dp=3201;
        public static final int size_176dp=3202;
        public static final int size_177dp=3203;
        public static final int size_178dp=3204;
        public static final int size_179dp=3205;
        public static final int size_17dp=3206;
        public static final int size_180dp=3207;
        public static final int size_181dp=3208;
        public static final int size_182dp=3209;
        public static final int size_183dp=3210;
        public static final int size_184dp=3211;
        public static final int size_185dp=3212;
        public static final int size_186dp=3213;
        public static final int size_187dp=3214;
        public static final int size_188dp=3215;
        public static final int size_189dp=3216;
        public static final int size_18dp=3217;
        public static final int size_190dp=3218;
        public static final int size_191dp=3219;
        public static final int size_192dp=3220;
        public static final int size_193dp=3221;
        public static final int size_194dp=3222;
        public static final int size_195dp=3223;
        public static final int size_196dp=3224;
        public static final int size_197dp=3225;
        public static final int size_198dp=3226;
        public static final int size_199dp=3227;
        public static final int size_19dp=3228;
        /**
         * size_1dp is 3229, after size_19dp (3228) and before size_200dp (3230). Single-digit
         * names fall among the two- and three-digit ones by string order.
         */
        public static final int size_1dp=3229;
        public static final int size_200dp=3230;
        public static final int size_20dp=3231;
        public static final int size_21dp=3232;
        /**
         * Names above 200 skip sizes, so size_228dp, size_240dp, size_260dp and size_300dp are the
         * only ones between 200 and 300. Their values are still consecutive (3233, 3236, 3239,
         * 3245), with the shorter names slotted in between.
         */
        public static final int size_228dp=3233;
        public static final int size_22dp=3234;
        public static final int size_23dp=3235;
        public static final int size_240dp=3236;
        public static final int size_24dp=3237;
        public static final int size_25dp=3238;
        public static final int size_260dp=3239;
        public static final int size_26dp=3240;
        public static final int size_27dp=3241;
        public static final int size_28dp=3242;
        public static final int size_29dp=3243;
        public static final int size_2dp=3244;
        public static final int size_300dp=3245;
        public static final int size_30dp=3246;
        public static final int size_31dp=3247;
        public static final int size_32dp=3248;
        public static final int size_33dp=3249;
        public static final int size_34dp=3250;
        public static final int size_35dp=3251;
        public static final int size_36dp=3252;
        public static final int size_37dp=3253;
        public static final int size_38dp=3254;
        public static final int size_39dp=3255;
        public static final int size_3dp=3256;
        public static final int size_40dp=3257;
        public static final int size_41dp=3258;
        public static final int size_42dp=3259;
        public static final int size_43dp=3260;
        public static final int size_44dp=3261;
        public static final int size_45dp=3262;
        public static final int size_46dp=3263;
        public static final int size_47dp=3264;
        public static final int size_48dp=3265;
        public static final int size_49dp=3266;
        public static final int size_4dp=3267;
        public static final int size_50dp=3268;
        public static final int size_51dp=3269;
        public static final int size_52dp=3270;
        public static final int size_53dp=3271;
        public static final int size_54dp=3272;
        public static final int size_55dp=3273;
        public static final int size_56dp=3274;
        public static final int size_57dp=3275;
        public static final int size_58dp=3276;
        public static final int size_59dp=3277;
        public static final int size_5dp=3278;
        public static final int size_60dp=3279;
        public static final int size_61dp=3280;
        public static final int size_62dp=3281;
        public static final int size_63dp=3282;
        public static final int size_64dp=3283;
        public static final int size_65dp=3284;
        public static final int size_66dp=3285;
        public static final int size_67dp=3286;
        public static final int size_68dp=3287;
        public static final int size_69dp=3288;
        public static final int size_6dp=3289;
        public static final int size_70dp=3290;
        public static final int size_71dp=3291;
        public static final int size_72dp=3292;
        public static final int size_73dp=3293;
        public static final int size_74dp=3294;
        public static final int size_75dp=3295;
        public static final int size_76dp=3296;
        public static final int size_77dp=3297;
        public static final int size_78dp=3298;
        public static final int size_79dp=3299;
        public static final int size_7dp=3300;
        public static final int size_80dp=3301;
        public static final int size_81dp=3302;
        public static final int size_82dp=3303;
        public static final int size_83dp=3304;
        public static final int size_84dp=3305;
        public static final int size_85dp=3306;
        public static final int size_86dp=3307;
        public static final int size_87dp=3308;
        public static final int size_88dp=3309;
        public static final int size_89dp=3310;
        public static final int size_8dp=3311;
        public static final int size_90dp=3312;
        public static final int size_91dp=3313;
        public static final int size_92dp=3314;
        public static final int size_93dp=3315;
        public static final int size_94dp=3316;
        public static final int size_95dp=3317;
        public static final int size_96dp=3318;
        public static final int size_97dp=3319;
        public static final int size_98dp=3320;
        public static final int size_99dp=3321;
        public static final int size_9dp=3322;
        /**
         * sp_14 holds 3323, one past size_9dp at 3322. This is the only name with the sp_ prefix,
         * and as elsewhere the 14 is not the value.
         */
        public static final int sp_14=3323;
        /**
         * The four subtitle entries take 3324 to 3327 and link the size_ run to the test and text
         * entries declared at the top of this class.
         */
        public static final int subtitle_corner_radius=3324;
        public static final int subtitle_outline_width=3325;
        public static final int subtitle_shadow_offset=3326;
        public static final int subtitle_shadow_radius=3327;
    }

}
