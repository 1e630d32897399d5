/*
 * Holds a fixed table of integers as static members of a class that cannot itself be instantiated.
 * It starts with a long list of int constants whose values lie between 0 and 64. Then comes a
 * series of int arrays of much larger values, each listing its values in ascending order. No code
 * here reads or combines these members: callers take a constant by name or read an array element
 * by position. The constants are compile-time constants copied into each caller, while each array
 * is built once during class initialization and that single object is shared by every reader.
 */
package app.styles;

/**
 * Declared abstract, so `new ResourceIds()` does not compile. It has no instance fields or
 * methods, so every member is static and is reached as ResourceIds.NAME. Only the implicit
 * constructor exists, so a subclass could still be declared, but it would gain nothing beyond
 * these same static members.
 */
public abstract class ResourceIds
{
    /**
     * Each constant below is a public static final int set from a literal, which makes it a
     * compile-time constant. javac copies the value straight into every class that reads it, so a
     * changed number here reaches a caller only after that caller is recompiled as well. Values
     * are not unique: RES_A0 here and RES_a4 further down both hold 19, so a value alone cannot be
     * traced back to one name.
     */
    public static final int RES_A0 = 19;
    /**
     * Zero is shared widely. RES_A1, RES_B2, RES_D, RES_E1, RES_G1 and RES_G4 all hold 0, as do
     * many later constants such as RES_O, RES_X0 and RES_a3. Any code that switches on these
     * values cannot use two of them as separate case labels, because Java rejects duplicate case
     * constants.
     */
    public static final int RES_A1 = 0;
    public static final int RES_A4 = 8;
    public static final int RES_A5 = 2;
    /**
     * The constants whose names end in 6 cover the widest spread. They run from RES_a6 = 12 up to
     * RES_Y6 = 64, with RES_A6 through RES_Q6 taking 38 to 54 and RES_R6 resuming at 57. No
     * constant in the whole list holds 55 or 56.
     */
    public static final int RES_A6 = 38;
    public static final int RES_B0 = 20;
    public static final int RES_B1 = 1;
    public static final int RES_B2 = 0;
    public static final int RES_B4 = 9;
    public static final int RES_B5 = 3;
    public static final int RES_B6 = 39;
    public static final int RES_C0 = 21;
    public static final int RES_C2 = 1;
    public static final int RES_C5 = 4;
    public static final int RES_C6 = 40;
    /**
     * Names without a digit suffix count upward in short runs of their own. RES_D to RES_J take 0
     * to 6, RES_O to RES_Z take 0 to 11, and further down RES_l to RES_s take 0 to 7 and RES_v,
     * RES_w take 0 and 1.
     */
    public static final int RES_D = 0;
    public static final int RES_D0 = 22;
    public static final int RES_D2 = 2;
    public static final int RES_D5 = 5;
    public static final int RES_D6 = 41;
    public static final int RES_E = 1;
    public static final int RES_E0 = 23;
    public static final int RES_E1 = 0;
    public static final int RES_E5 = 6;
    public static final int RES_E6 = 42;
    public static final int RES_F = 2;
    public static final int RES_F0 = 24;
    public static final int RES_F2 = 1;
    public static final int RES_F5 = 7;
    public static final int RES_F6 = 43;
    public static final int RES_G = 3;
    public static final int RES_G0 = 25;
    public static final int RES_G1 = 0;
    public static final int RES_G2 = 2;
    public static final int RES_G4 = 0;
    public static final int RES_G5 = 8;
    public static final int RES_G6 = 44;
    public static final int RES_H = 4;
    public static final int RES_H0 = 26;
    public static final int RES_H1 = 1;
    public static final int RES_H2 = 3;
    public static final int RES_H3 = 0;
    public static final int RES_H4 = 1;
    public static final int RES_H5 = 9;
    public static final int RES_H6 = 45;
    public static final int RES_I = 5;
    public static final int RES_I0 = 27;
    public static final int RES_I2 = 4;
    public static final int RES_I3 = 1;
    public static final int RES_I4 = 2;
    public static final int RES_I5 = 10;
    public static final int RES_I6 = 46;
    public static final int RES_J = 6;
    public static final int RES_J0 = 28;
    public static final int RES_J2 = 6;
    public static final int RES_J3 = 2;
    public static final int RES_J4 = 3;
    public static final int RES_J5 = 12;
    public static final int RES_J6 = 47;
    public static final int RES_K0 = 29;
    public static final int RES_K2 = 7;
    public static final int RES_K3 = 3;
    public static final int RES_K4 = 4;
    public static final int RES_K5 = 14;
    public static final int RES_K6 = 48;
    public static final int RES_L0 = 30;
    public static final int RES_L1 = 0;
    public static final int RES_L2 = 8;
    public static final int RES_L3 = 4;
    public static final int RES_L4 = 5;
    public static final int RES_L6 = 49;
    public static final int RES_M0 = 31;
    public static final int RES_M1 = 1;
    public static final int RES_M2 = 9;
    public static final int RES_M3 = 5;
    public static final int RES_M4 = 6;
    public static final int RES_M5 = 0;
    public static final int RES_M6 = 50;
    public static final int RES_N0 = 32;
    public static final int RES_N1 = 2;
    public static final int RES_N3 = 6;
    public static final int RES_N4 = 7;
    public static final int RES_N6 = 51;
    public static final int RES_O = 0;
    public static final int RES_O0 = 33;
    public static final int RES_O2 = 0;
    public static final int RES_O3 = 7;
    public static final int RES_O5 = 0;
    public static final int RES_O6 = 52;
    public static final int RES_P = 1;
    public static final int RES_P0 = 34;
    public static final int RES_P2 = 1;
    public static final int RES_P3 = 8;
    public static final int RES_P5 = 1;
    public static final int RES_P6 = 53;
    public static final int RES_Q = 2;
    public static final int RES_Q0 = 35;
    public static final int RES_Q2 = 2;
    public static final int RES_Q3 = 9;
    public static final int RES_Q5 = 2;
    public static final int RES_Q6 = 54;
    public static final int RES_R = 3;
    public static final int RES_R0 = 36;
    public static final int RES_R2 = 3;
    public static final int RES_R3 = 10;
    public static final int RES_R5 = 3;
    /**
     * RES_R6 is 57, three above RES_Q6 = 54. Because the value is inlined at compile time, a
     * caller compiled against 57 keeps using 57 even if this line later changes and only this
     * class is rebuilt.
     */
    public static final int RES_R6 = 57;
    public static final int RES_S = 4;
    public static final int RES_S0 = 37;
    public static final int RES_S2 = 4;
    public static final int RES_S3 = 11;
    public static final int RES_S5 = 4;
    public static final int RES_S6 = 58;
    public static final int RES_T = 5;
    public static final int RES_T0 = 39;
    public static final int RES_T2 = 5;
    public static final int RES_T3 = 12;
    public static final int RES_T5 = 5;
    public static final int RES_T6 = 59;
    public static final int RES_U = 6;
    public static final int RES_U0 = 40;
    public static final int RES_U2 = 6;
    public static final int RES_U3 = 13;
    public static final int RES_U5 = 6;
    public static final int RES_U6 = 60;
    public static final int RES_V = 7;
    public static final int RES_V0 = 41;
    public static final int RES_V2 = 7;
    public static final int RES_V3 = 14;
    public static final int RES_V5 = 7;
    public static final int RES_V6 = 61;
    public static final int RES_W = 8;
    public static final int RES_W2 = 8;
    public static final int RES_W3 = 15;
    public static final int RES_W5 = 8;
    public static final int RES_W6 = 62;
    public static final int RES_X = 9;
    public static final int RES_X0 = 0;
    public static final int RES_X2 = 9;
    public static final int RES_X3 = 16;
    public static final int RES_X4 = 0;
    public static final int RES_X5 = 9;
    public static final int RES_X6 = 63;
    public static final int RES_Y = 10;
    public static final int RES_Y0 = 1;
    public static final int RES_Y3 = 17;
    public static final int RES_Y4 = 1;
    public static final int RES_Y5 = 10;
    public static final int RES_Y6 = 64;
    public static final int RES_Z = 11;
    public static final int RES_Z0 = 2;
    public static final int RES_Z3 = 18;
    public static final int RES_Z4 = 2;
    public static final int RES_Z5 = 11;
    /**
     * RES_a0 = 12 opens the lower-case names. Some of their values repeat upper-case ones: RES_a6
     * is also 12, and RES_a4 = 19 equals RES_A0. Equal values therefore say nothing about related
     * names.
     */
    public static final int RES_a0 = 12;
    public static final int RES_a1 = 3;
    public static final int RES_a3 = 0;
    public static final int RES_a4 = 19;
    public static final int RES_a5 = 3;
    public static final int RES_a6 = 12;
    public static final int RES_a7 = 0;
    public static final int RES_b0 = 13;
    public static final int RES_b1 = 4;
    public static final int RES_b3 = 1;
    public static final int RES_b4 = 20;
    public static final int RES_b5 = 4;
    public static final int RES_b6 = 13;
    public static final int RES_b7 = 1;
    public static final int RES_c0 = 14;
    public static final int RES_c1 = 5;
    public static final int RES_c5 = 5;
    public static final int RES_c6 = 14;
    public static final int RES_c7 = 2;
    public static final int RES_d0 = 15;
    public static final int RES_d1 = 6;
    public static final int RES_d3 = 0;
    public static final int RES_d5 = 6;
    public static final int RES_d6 = 15;
    public static final int RES_e0 = 16;
    public static final int RES_e3 = 1;
    public static final int RES_e5 = 7;
    public static final int RES_e6 = 16;
    public static final int RES_f2 = 0;
    public static final int RES_f5 = 8;
    public static final int RES_f6 = 17;
    public static final int RES_g1 = 0;
    public static final int RES_g3 = 0;
    public static final int RES_g5 = 9;
    public static final int RES_g6 = 18;
    public static final int RES_h1 = 1;
    public static final int RES_h2 = 0;
    public static final int RES_h3 = 1;
    public static final int RES_h5 = 10;
    public static final int RES_h6 = 19;
    public static final int RES_i0 = 0;
    public static final int RES_i2 = 1;
    public static final int RES_i4 = 0;
    public static final int RES_i5 = 11;
    public static final int RES_i6 = 20;
    public static final int RES_j0 = 1;
    public static final int RES_j1 = 0;
    public static final int RES_j2 = 2;
    public static final int RES_j3 = 0;
    public static final int RES_j5 = 12;
    public static final int RES_j6 = 21;
    public static final int RES_k0 = 3;
    public static final int RES_k1 = 1;
    public static final int RES_k2 = 3;
    public static final int RES_k3 = 1;
    public static final int RES_k5 = 13;
    public static final int RES_k6 = 22;
    public static final int RES_l = 0;
    public static final int RES_l0 = 4;
    public static final int RES_l1 = 2;
    public static final int RES_l2 = 4;
    public static final int RES_l3 = 2;
    public static final int RES_l5 = 14;
    public static final int RES_l6 = 23;
    public static final int RES_m = 1;
    public static final int RES_m0 = 5;
    public static final int RES_m2 = 5;
    public static final int RES_m5 = 15;
    public static final int RES_m6 = 24;
    public static final int RES_n = 2;
    public static final int RES_n0 = 6;
    public static final int RES_n2 = 6;
    public static final int RES_n3 = 0;
    public static final int RES_n4 = 0;
    public static final int RES_n5 = 16;
    public static final int RES_n6 = 25;
    public static final int RES_o = 3;
    public static final int RES_o0 = 7;
    public static final int RES_o2 = 7;
    public static final int RES_o3 = 1;
    public static final int RES_o5 = 17;
    public static final int RES_o6 = 26;
    public static final int RES_p = 4;
    public static final int RES_p0 = 8;
    public static final int RES_p2 = 8;
    public static final int RES_p3 = 2;
    public static final int RES_p4 = 0;
    public static final int RES_p5 = 18;
    public static final int RES_p6 = 27;
    public static final int RES_q = 5;
    public static final int RES_q0 = 9;
    public static final int RES_q2 = 9;
    public static final int RES_q5 = 19;
    public static final int RES_q6 = 28;
    public static final int RES_r = 6;
    public static final int RES_r0 = 10;
    public static final int RES_r2 = 10;
    public static final int RES_r5 = 20;
    public static final int RES_r6 = 29;
    public static final int RES_s = 7;
    public static final int RES_s0 = 11;
    public static final int RES_s2 = 11;
    public static final int RES_s3 = 0;
    public static final int RES_s4 = 0;
    public static final int RES_s5 = 21;
    public static final int RES_s6 = 30;
    public static final int RES_t0 = 12;
    public static final int RES_t2 = 12;
    public static final int RES_t3 = 1;
    public static final int RES_t4 = 1;
    public static final int RES_t5 = 22;
    public static final int RES_t6 = 31;
    public static final int RES_u0 = 13;
    public static final int RES_u2 = 13;
    public static final int RES_u3 = 2;
    public static final int RES_u4 = 2;
    public static final int RES_u5 = 23;
    public static final int RES_u6 = 32;
    public static final int RES_v = 0;
    public static final int RES_v0 = 14;
    public static final int RES_v2 = 14;
    public static final int RES_v4 = 3;
    public static final int RES_v5 = 24;
    public static final int RES_v6 = 33;
    public static final int RES_w = 1;
    public static final int RES_w0 = 15;
    public static final int RES_w2 = 15;
    public static final int RES_w4 = 4;
    public static final int RES_w5 = 25;
    public static final int RES_w6 = 34;
    public static final int RES_x0 = 16;
    public static final int RES_x2 = 16;
    public static final int RES_x4 = 5;
    public static final int RES_x6 = 35;
    public static final int RES_y0 = 17;
    public static final int RES_y2 = 19;
    public static final int RES_y4 = 6;
    public static final int RES_y5 = 0;
    public static final int RES_y6 = 36;
    public static final int RES_z0 = 18;
    public static final int RES_z2 = 20;
    public static final int RES_z4 = 7;
    public static final int RES_z5 = 1;
    /**
     * RES_z6 = 37 is one below RES_A6 = 38, so the values of the 6-suffixed names carry on from
     * the lower-case list into the upper-case one without a break at this point.
     */
    public static final int RES_z6 = 37;
    
    // styleables
    
    public static final int[] RES_ARR_a = 
    {
        2130903105,
        2130903112,
        2130903113,
        2130903293,
        2130903294,
        2130903295,
        2130903296,
        2130903297,
        2130903298,
        2130903336,
        2130903353,
        2130903354,
        2130903378,
        2130903476,
        2130903483,
        2130903489,
        2130903490,
        2130903493,
        2130903512,
        2130903530,
        2130903653,
        2130903742,
        2130903790,
        2130903797,
        2130903798,
        2130903895,
        2130903899,
        2130904003,
        2130904016
    };
    
    /**
     * One-element array, so index 0 is its only valid position and any other index throws
     * ArrayIndexOutOfBoundsException. final fixes only the reference: the elements of this and
     * every later array stay writable, and since one array object is shared by all readers, a
     * write through any reference is seen by every other. Its value 16842931 also opens RES_ARR_v1
     * and RES_ARR_Z1.
     */
    public static final int[] RES_ARR_b = 
    {
        16842931
    };
    
    /**
     * Single value 16843071. The same number is index 0 of RES_ARR_g0 and also appears inside
     * RES_ARR_q1, RES_ARR_r1, RES_ARR_t1, RES_ARR_N5 and RES_ARR_e7, so one value can sit in many
     * arrays at different positions.
     */
    public static final int[] RES_ARR_c = 
    {
        16843071
    };
    
    /**
     * Zero-length array. Its length is 0, a for-each loop over it runs no iterations, and reading
     * index 0 throws ArrayIndexOutOfBoundsException. It is still a non-null object, so length can
     * be read without a null check, and java.util.Arrays.binarySearch on it returns -1 (insertion
     * point 0).
     */
    public static final int[] RES_ARR_d = 
    {
        
    };
    
    /**
     * Six ascending values. Five of them (2130903105, 2130903112, 2130903476, 2130903899,
     * 2130904016) also occur in RES_ARR_a, and only 2130903253 does not. Their positions differ,
     * though: 2130903476 is index 3 here but index 13 in RES_ARR_a.
     */
    public static final int[] RES_ARR_e = 
    {
        2130903105,
        2130903112,
        2130903253,
        2130903476,
        2130903899,
        2130904016
    };
    
    /**
     * Two ascending values, valid indices 0 and 1. Because the order is ascending,
     * Arrays.binarySearch works on this and the other arrays: searching here for 2130903518
     * returns 1.
     */
    public static final int[] RES_ARR_f = 
    {
        2130903398,
        2130903518
    };
    
    /**
     * Eight values: one below 17 million at index 0, then seven above 2.13 billion in ascending
     * order. Inserting a new value anywhere shifts every later element up one position, so any
     * caller reading by a fixed index would then get a different number.
     */
    public static final int[] RES_ARR_g = 
    {
        16842994,
        2130903162,
        2130903163,
        2130903641,
        2130903642,
        2130903738,
        2130903853,
        2130903855
    };
    
    /**
     * Holds the same six values in the same order as RES_ARR_Q4, but as a separate array object.
     * So RES_ARR_h == RES_ARR_Q4 is false while Arrays.equals(RES_ARR_h, RES_ARR_Q4) is true, and
     * a write into one does not show in the other.
     */
    public static final int[] RES_ARR_h = 
    {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };
    
    /**
     * Two values. 16843161 at index 1 is the whole of RES_ARR_R4 and index 0 of RES_ARR_j.
     * 16842960 at index 0 also opens RES_ARR_P4, RES_ARR_g7 and RES_ARR_l7.
     */
    public static final int[] RES_ARR_i = 
    {
        16842960,
        16843161
    };
    
    /**
     * Four ascending values. 16843161 is index 0 here but index 1 in RES_ARR_i, which shows that a
     * position only means something together with its array.
     */
    public static final int[] RES_ARR_j = 
    {
        16843161,
        16843849,
        16843850,
        16843851
    };
    
    /**
     * Eight values. 16842964 at index 0 also opens RES_ARR_g2, RES_ARR_j7 and RES_ARR_G3.
     * 2130903378 at index 3 is one of the most shared values in this class: it appears in
     * RES_ARR_a, RES_ARR_L, RES_ARR_C1, RES_ARR_y1, RES_ARR_E3, RES_ARR_F4 and others.
     */
    public static final int[] RES_ARR_k = 
    {
        16842964,
        16843919,
        16844096,
        2130903378,
        2130903399,
        2130903629,
        2130903630,
        2130903889
    };
    
    /**
     * Four ascending values that step by one, except that 2130903885 is absent between index 1 and
     * index 2.
     */
    public static final int[] RES_ARR_t = 
    {
        2130903883,
        2130903884,
        2130903886,
        2130903887
    };
    
    /**
     * Two consecutive values, 2130903626 and 2130903627. Searching for 2130903626 returns 0.
     */
    public static final int[] RES_ARR_u = 
    {
        2130903626,
        2130903627
    };
    
    public static final int[] RES_ARR_x = 
    {
        16843033,
        2130903874,
        2130904001,
        2130904002
    };
    
    /**
     * Same shape as RES_ARR_x: one value below 17 million, then three high values, here the
     * consecutive run 2130903997 to 2130903999.
     */
    public static final int[] RES_ARR_y = 
    {
        16843074,
        2130903997,
        2130903998,
        2130903999
    };
    
    /**
     * Seven values, all below 17 million. 16842804 at index 0 is the same value that opens
     * RES_ARR_A, RES_ARR_h0, RES_ARR_Z6, RES_ARR_e7 and RES_ARR_m3.
     */
    public static final int[] RES_ARR_z = 
    {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };
    
    /**
     * Twenty-one values, index 0 to 20. The last four (2130903449, 2130903458, 2130903939,
     * 2130903973) are also the last four of RES_ARR_x5, in the same order. Index 18, 2130903632,
     * also ends RES_ARR_i3 and RES_ARR_m3.
     */
    public static final int[] RES_ARR_A = 
    {
        16842804,
        2130903099,
        2130903100,
        2130903101,
        2130903102,
        2130903103,
        2130903362,
        2130903363,
        2130903364,
        2130903365,
        2130903367,
        2130903368,
        2130903369,
        2130903370,
        2130903427,
        2130903449,
        2130903458,
        2130903552,
        2130903632,
        2130903939,
        2130903973
    };
    
    /**
     * The longest array here, with 127 values at indices 0 to 126. Two values below 17 million
     * come first, then 125 high values in ascending order. Because of this length, one insertion
     * near the front moves more than a hundred later positions.
     */
    public static final int[] RES_ARR_B = 
    {
        16842839,
        16842926,
        2130903042,
        2130903043,
        2130903044,
        2130903045,
        2130903046,
        2130903047,
        2130903048,
        2130903049,
        2130903050,
        2130903051,
        2130903052,
        2130903053,
        2130903054,
        2130903056,
        2130903057,
        2130903058,
        2130903059,
        2130903060,
        2130903061,
        2130903062,
        2130903063,
        2130903064,
        2130903065,
        2130903066,
        2130903067,
        2130903068,
        2130903069,
        2130903070,
        2130903071,
        2130903072,
        2130903073,
        2130903074,
        2130903078,
        2130903079,
        2130903080,
        2130903081,
        2130903082,
        2130903098,
        2130903138,
        2130903155,
        2130903156,
        2130903157,
        2130903158,
        2130903159,
        2130903165,
        2130903166,
        2130903196,
        2130903205,
        2130903261,
        2130903262,
        2130903263,
        2130903264,
        2130903265,
        2130903266,
        2130903267,
        2130903274,
        2130903275,
        2130903282,
        2130903308,
        2130903350,
        2130903351,
        2130903352,
        2130903355,
        2130903357,
        2130903372,
        2130903373,
        2130903375,
        2130903376,
        2130903377,
        2130903489,
        2130903506,
        2130903637,
        2130903638,
        2130903639,
        2130903640,
        2130903643,
        2130903644,
        2130903645,
        2130903646,
        2130903647,
        2130903648,
        2130903649,
        2130903650,
        2130903651,
        2130903767,
        2130903768,
        2130903769,
        2130903789,
        2130903791,
        2130903804,
        2130903807,
        2130903808,
        2130903809,
        2130903832,
        2130903833,
        2130903834,
        2130903835,
        2130903866,
        2130903867,
        2130903906,
        2130903950,
        2130903952,
        2130903953,
        2130903954,
        2130903956,
        2130903957,
        2130903958,
        2130903959,
        2130903967,
        2130903968,
        2130904018,
        2130904019,
        2130904020,
        2130904021,
        2130904074,
        2130904094,
        2130904095,
        2130904096,
        2130904097,
        2130904098,
        2130904099,
        2130904100,
        2130904101,
        2130904102,
        2130904103
    };
    
    /**
     * Seven ascending values, valid indices 0 to 6.
     */
    public static final int[] RES_ARR_C = 
    {
        2130903106,
        2130903116,
        2130903118,
        2130903491,
        2130903688,
        2130903747,
        2130904073
    };
    
    /**
     * Nine values, with 16843065 as the only low one at index 0.
     */
    public static final int[] RES_ARR_K = 
    {
        16843065,
        2130903481,
        2130903513,
        2130903699,
        2130903846,
        2130903848,
        2130904029,
        2130904032,
        2130904034
    };
    
    /**
     * Eleven values. The last three (2130903759, 2130903761, 2130903762) are the first three of
     * RES_ARR_R1, while 2130903114 at index 0 also opens RES_ARR_E3.
     */
    public static final int[] RES_ARR_L = 
    {
        2130903114,
        2130903378,
        2130903411,
        2130903412,
        2130903413,
        2130903414,
        2130903415,
        2130903484,
        2130903759,
        2130903761,
        2130903762
    };
    
    public static final int[] RES_ARR_M = 
    {
        2130903525
    };
    
    /**
     * Eighteen values. Indices 12 to 15 hold exactly the four values of RES_ARR_R1 in order, and
     * indices 16 and 17 hold the two values of RES_ARR_f3. For example, inserting a value before
     * 2130903759 would move it from index 12 to 13.
     */
    public static final int[] RES_ARR_N = 
    {
        16843039,
        16843840,
        2130903114,
        2130903125,
        2130903126,
        2130903127,
        2130903128,
        2130903129,
        2130903131,
        2130903132,
        2130903133,
        2130903471,
        2130903759,
        2130903761,
        2130903762,
        2130903765,
        2130903841,
        2130903844
    };
    
    /**
     * Single value 2130903083, index 0 only.
     */
    public static final int[] RES_ARR_f0 = 
    {
        2130903083
    };
    
    /**
     * Thirteen values. It contains 2130903299, 2130903300, 2130903302, 2130903303 and 2130903305
     * from the run that RES_ARR_C4 holds in full, but leaves out 2130903301 and 2130903304.
     */
    public static final int[] RES_ARR_g0 = 
    {
        16843071,
        16843072,
        2130903176,
        2130903177,
        2130903178,
        2130903180,
        2130903181,
        2130903182,
        2130903299,
        2130903300,
        2130903302,
        2130903303,
        2130903305
    };
    
    /**
     * Forty-two values: seven below 17 million, then thirty-five high ones. 16842901 at index 1 is
     * also index 0 of RES_ARR_x5, and the pair 2130903841, 2130903844 sits at indices 37 and 38.
     */
    public static final int[] RES_ARR_h0 = 
    {
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130903199,
        2130903200,
        2130903203,
        2130903204,
        2130903206,
        2130903207,
        2130903208,
        2130903210,
        2130903211,
        2130903212,
        2130903213,
        2130903214,
        2130903215,
        2130903216,
        2130903221,
        2130903222,
        2130903223,
        2130903225,
        2130903246,
        2130903247,
        2130903248,
        2130903249,
        2130903250,
        2130903251,
        2130903252,
        2130903390,
        2130903482,
        2130903494,
        2130903498,
        2130903820,
        2130903841,
        2130903844,
        2130903850,
        2130903969,
        2130903978
    };
    
    /**
     * Seven values. 2130903838 and 2130903857 also appear in RES_ARR_A2, which adds 2130903197,
     * just below this array's first value 2130903198.
     */
    public static final int[] RES_ARR_W0 = 
    {
        2130903198,
        2130903217,
        2130903218,
        2130903219,
        2130903838,
        2130903856,
        2130903857
    };
    
    public static final int[] RES_ARR_e1 = 
    {
        2130903514,
        2130903516,
        2130903517
    };
    
    public static final int[] RES_ARR_f1 = 
    {
        2130903242,
        2130903245
    };
    
    /**
     * Three values. 2130903680 at index 1 forms the whole of RES_ARR_h4.
     */
    public static final int[] RES_ARR_i1 = 
    {
        2130903243,
        2130903680,
        2130903839
    };
    
    /**
     * Twenty ascending high values. 2130904003 at index 16 also occurs in RES_ARR_a and
     * RES_ARR_d7.
     */
    public static final int[] RES_ARR_m1 = 
    {
        2130903257,
        2130903258,
        2130903306,
        2130903401,
        2130903402,
        2130903403,
        2130903404,
        2130903405,
        2130903406,
        2130903407,
        2130903410,
        2130903466,
        2130903691,
        2130903827,
        2130903829,
        2130903890,
        2130904003,
        2130904005,
        2130904006,
        2130904017
    };
    
    public static final int[] RES_ARR_n1 = 
    {
        2130903564,
        2130903565
    };
    
    public static final int[] RES_ARR_o1 = 
    {
        16843173,
        16843551,
        2130903084
    };
    
    /**
     * Four values. 2130903167 at index 2 also opens RES_ARR_Z2 and RES_ARR_c3.
     */
    public static final int[] RES_ARR_p1 = 
    {
        16843015,
        2130903160,
        2130903167,
        2130903168
    };
    
    /**
     * One hundred twenty-three values. Its first thirteen match the first thirteen of RES_ARR_t1
     * exactly, but index 13 differs (16843551 here, 16843189 there). So the same position past 12
     * gives different numbers in the two arrays.
     */
    public static final int[] RES_ARR_q1 = 
    {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130903088,
        2130903089,
        2130903120,
        2130903121,
        2130903122,
        2130903195,
        2130903288,
        2130903289,
        2130903361,
        2130903429,
        2130903430,
        2130903431,
        2130903432,
        2130903433,
        2130903434,
        2130903435,
        2130903436,
        2130903437,
        2130903438,
        2130903439,
        2130903440,
        2130903441,
        2130903443,
        2130903444,
        2130903445,
        2130903446,
        2130903447,
        2130903566,
        2130903567,
        2130903568,
        2130903569,
        2130903570,
        2130903571,
        2130903572,
        2130903573,
        2130903574,
        2130903575,
        2130903576,
        2130903577,
        2130903578,
        2130903579,
        2130903580,
        2130903581,
        2130903582,
        2130903583,
        2130903584,
        2130903585,
        2130903586,
        2130903587,
        2130903588,
        2130903589,
        2130903590,
        2130903591,
        2130903592,
        2130903593,
        2130903594,
        2130903595,
        2130903596,
        2130903597,
        2130903598,
        2130903599,
        2130903600,
        2130903601,
        2130903602,
        2130903603,
        2130903604,
        2130903605,
        2130903606,
        2130903607,
        2130903608,
        2130903609,
        2130903610,
        2130903611,
        2130903613,
        2130903614,
        2130903615,
        2130903616,
        2130903617,
        2130903618,
        2130903619,
        2130903620,
        2130903621,
        2130903624,
        2130903628,
        2130903732,
        2130903733,
        2130903775,
        2130903782,
        2130903787,
        2130903799,
        2130903800,
        2130903801,
        2130904037,
        2130904039,
        2130904041,
        2130904079
    };
    
    /**
     * One hundred fourteen values. It shares 16842948 at index 0 with RES_ARR_q1, RES_ARR_t1,
     * RES_ARR_X1 and RES_ARR_k7, but then lists 16842965 to 16842969, which those arrays lack.
     */
    public static final int[] RES_ARR_r1 = 
    {
        16842948,
        16842965,
        16842966,
        16842967,
        16842968,
        16842969,
        16842972,
        16842996,
        16842997,
        16842998,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843699,
        16843700,
        16843701,
        16843702,
        16843840,
        16844091,
        16844092,
        2130903120,
        2130903121,
        2130903122,
        2130903195,
        2130903229,
        2130903230,
        2130903231,
        2130903232,
        2130903233,
        2130903285,
        2130903288,
        2130903289,
        2130903429,
        2130903430,
        2130903431,
        2130903432,
        2130903433,
        2130903434,
        2130903435,
        2130903436,
        2130903437,
        2130903438,
        2130903439,
        2130903440,
        2130903441,
        2130903443,
        2130903444,
        2130903445,
        2130903446,
        2130903447,
        2130903558,
        2130903566,
        2130903567,
        2130903568,
        2130903569,
        2130903570,
        2130903571,
        2130903572,
        2130903573,
        2130903574,
        2130903575,
        2130903576,
        2130903577,
        2130903578,
        2130903579,
        2130903580,
        2130903581,
        2130903582,
        2130903583,
        2130903584,
        2130903585,
        2130903586,
        2130903587,
        2130903588,
        2130903589,
        2130903590,
        2130903591,
        2130903592,
        2130903593,
        2130903594,
        2130903595,
        2130903596,
        2130903597,
        2130903598,
        2130903599,
        2130903600,
        2130903601,
        2130903602,
        2130903603,
        2130903604,
        2130903605,
        2130903606,
        2130903607,
        2130903608,
        2130903609,
        2130903610,
        2130903611,
        2130903613,
        2130903614,
        2130903615,
        2130903616,
        2130903617,
        2130903618,
        2130903619,
        2130903620,
        2130903621,
        2130903624,
        2130903625,
        2130903628
    };
    
    public static final int[] RES_ARR_s1 = 
    {
        2130903291,
        2130903786
    };
    
    /**
     * One hundred twenty-one values. It holds 16843189 and 16843190, which RES_ARR_q1 lacks, and
     * leaves out 2130903584 and 2130903607, which RES_ARR_q1 has. Counts and positions of the two
     * arrays therefore diverge after index 12.
     */
    public static final int[] RES_ARR_t1 = 
    {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843189,
        16843190,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130903088,
        2130903089,
        2130903120,
        2130903121,
        2130903122,
        2130903195,
        2130903284,
        2130903288,
        2130903289,
        2130903349,
        2130903361,
        2130903429,
        2130903430,
        2130903431,
        2130903432,
        2130903433,
        2130903434,
        2130903435,
        2130903436,
        2130903437,
        2130903438,
        2130903439,
        2130903440,
        2130903441,
        2130903443,
        2130903444,
        2130903445,
        2130903446,
        2130903447,
        2130903566,
        2130903567,
        2130903568,
        2130903569,
        2130903570,
        2130903571,
        2130903572,
        2130903573,
        2130903574,
        2130903575,
        2130903576,
        2130903577,
        2130903578,
        2130903579,
        2130903580,
        2130903581,
        2130903582,
        2130903583,
        2130903585,
        2130903586,
        2130903587,
        2130903588,
        2130903589,
        2130903590,
        2130903591,
        2130903592,
        2130903593,
        2130903594,
        2130903595,
        2130903596,
        2130903597,
        2130903598,
        2130903599,
        2130903600,
        2130903601,
        2130903602,
        2130903603,
        2130903604,
        2130903605,
        2130903606,
        2130903608,
        2130903609,
        2130903610,
        2130903611,
        2130903613,
        2130903614,
        2130903615,
        2130903616,
        2130903617,
        2130903618,
        2130903619,
        2130903620,
        2130903621,
        2130903624,
        2130903628,
        2130903732,
        2130903733,
        2130903775,
        2130903782,
        2130903787,
        2130903801,
        2130904039,
        2130904041
    };
    
    public static final int[] RES_ARR_u1 = 
    {
        2130903548,
        2130903888
    };
    
    /**
     * Seven values. 16842931 at index 0 repeats RES_ARR_b.
     */
    public static final int[] RES_ARR_v1 = 
    {
        16842931,
        2130903561,
        2130903562,
        2130903563,
        2130903612,
        2130903622,
        2130903623
    };
    
    /**
     * Eleven values. 2130903330 to 2130903339 run consecutively except that 2130903336 is absent.
     */
    public static final int[] RES_ARR_w1 = 
    {
        2130903096,
        2130903330,
        2130903331,
        2130903332,
        2130903333,
        2130903334,
        2130903335,
        2130903337,
        2130903338,
        2130903339,
        2130903697
    };
    
    public static final int[] RES_ARR_x1 = 
    {
        2130903094,
        2130903095,
        2130903119,
        2130903260,
        2130903366,
        2130903469,
        2130903865,
        2130903985
    };
    
    public static final int[] RES_ARR_y1 = 
    {
        2130903256,
        2130903378,
        2130903408,
        2130903482,
        2130903850,
        2130903854
    };
    
    /**
     * Two consecutive values. Index 0, 2130903123, alone makes up RES_ARR_D1.
     */
    public static final int[] RES_ARR_z1 = 
    {
        2130903123,
        2130903124
    };
    
    /**
     * Seventeen values. It opens with 16842766, which also opens RES_ARR_v3, RES_ARR_D4 and
     * RES_ARR_N5, and ends with 2130904069.
     */
    public static final int[] RES_ARR_C1 = 
    {
        16842766,
        2130903114,
        2130903115,
        2130903137,
        2130903378,
        2130903390,
        2130903416,
        2130903417,
        2130903482,
        2130903492,
        2130903690,
        2130903796,
        2130903820,
        2130903841,
        2130903844,
        2130903850,
        2130904069
    };
    
    public static final int[] RES_ARR_D1 = 
    {
        2130903123
    };
    
    public static final int[] RES_ARR_F1 = 
    {
        2130903539,
        2130903634
    };
    
    /**
     * Seven consecutive values from 2130903450 to 2130903456, so element i equals 2130903450 + i.
     * For example, index 3 holds 2130903453.
     */
    public static final int[] RES_ARR_I1 = 
    {
        2130903450,
        2130903451,
        2130903452,
        2130903453,
        2130903454,
        2130903455,
        2130903456
    };
    
    public static final int[] RES_ARR_J1 = 
    {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130903448,
        2130903457,
        2130903458,
        2130903459,
        2130904046
    };
    
    public static final int[] RES_ARR_K1 = 
    {
        16843017,
        16843264,
        2130903467
    };
    
    /**
     * Twelve values, all below 17 million, ascending from 16843165 to 16844051.
     */
    public static final int[] RES_ARR_O1 = 
    {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };
    
    public static final int[] RES_ARR_P1 = 
    {
        16843173,
        16844052
    };
    
    public static final int[] RES_ARR_Q1 = 
    {
        2130903086,
        2130903134,
        2130903154,
        2130903307,
        2130903327,
        2130903507,
        2130903508,
        2130903509,
        2130903510,
        2130903757,
        2130903822,
        2130903823,
        2130903824,
        2130904087
    };
    
    public static final int[] RES_ARR_R1 = 
    {
        2130903759,
        2130903761,
        2130903762,
        2130903765
    };
    
    /**
     * Nineteen values. It has the unbroken run 16843551 to 16843560, whereas RES_ARR_T1 and
     * RES_ARR_V1 skip 16843552 and 16843553.
     */
    public static final int[] RES_ARR_S1 = 
    {
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130903329,
        2130903468,
        2130903732,
        2130903734,
        2130904037,
        2130904039,
        2130904041
    };
    
    /**
     * Twenty-one values. The first sixteen match RES_ARR_V1 exactly. From index 16 this array
     * holds 2130904089 to 2130904093 while RES_ARR_V1 holds 2130904088 to 2130904092, so index 16
     * is 2130904089 here and 2130904088 there.
     */
    public static final int[] RES_ARR_T1 = 
    {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130903329,
        2130903468,
        2130903732,
        2130903734,
        2130904039,
        2130904041,
        2130904089,
        2130904090,
        2130904091,
        2130904092,
        2130904093
    };
    
    public static final int[] RES_ARR_U1 = 
    {
        2130903329,
        2130903361,
        2130903468,
        2130903546,
        2130903734,
        2130903775,
        2130903777,
        2130903778,
        2130903779,
        2130903780,
        2130903858,
        2130904039
    };
    
    public static final int[] RES_ARR_V1 = 
    {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130903329,
        2130903468,
        2130903732,
        2130903734,
        2130904039,
        2130904041,
        2130904088,
        2130904089,
        2130904090,
        2130904091,
        2130904092
    };
    
    public static final int[] RES_ARR_W1 = 
    {
        2130903468,
        2130903734,
        2130903735,
        2130903736,
        2130903749,
        2130903751,
        2130903752,
        2130904043,
        2130904044,
        2130904045,
        2130904076,
        2130904077,
        2130904078
    };
    
    /**
     * Seventy-five values. Its long high run from 2130903566 skips 2130903600, which does appear
     * in RES_ARR_g4.
     */
    public static final int[] RES_ARR_X1 = 
    {
        16842948,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843701,
        16843702,
        2130903120,
        2130903121,
        2130903122,
        2130903195,
        2130903288,
        2130903289,
        2130903566,
        2130903567,
        2130903568,
        2130903569,
        2130903570,
        2130903571,
        2130903572,
        2130903573,
        2130903574,
        2130903575,
        2130903576,
        2130903577,
        2130903578,
        2130903579,
        2130903580,
        2130903581,
        2130903582,
        2130903583,
        2130903584,
        2130903585,
        2130903586,
        2130903587,
        2130903588,
        2130903589,
        2130903590,
        2130903591,
        2130903592,
        2130903593,
        2130903594,
        2130903595,
        2130903596,
        2130903597,
        2130903598,
        2130903599,
        2130903601,
        2130903602,
        2130903603,
        2130903604,
        2130903605,
        2130903606,
        2130903607,
        2130903608,
        2130903609,
        2130903610,
        2130903611,
        2130903613,
        2130903614,
        2130903615,
        2130903616,
        2130903617,
        2130903618,
        2130903619,
        2130903620,
        2130903621,
        2130903624,
        2130903628,
        2130903689,
        2130903693,
        2130903698,
        2130903702
    };
    
    /**
     * Nine values. 16842948 is at index 1 here, not index 0 as in RES_ARR_q1 and RES_ARR_k7.
     */
    public static final int[] RES_ARR_Y1 = 
    {
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130903354,
        2130903356,
        2130903694,
        2130903849
    };
    
    public static final int[] RES_ARR_Z1 = 
    {
        16842931,
        16842996,
        16842997,
        16843137
    };
    
    public static final int[] RES_ARR_a2 = 
    {
        2130903511,
        2130903515
    };
    
    public static final int[] RES_ARR_b2 = 
    {
        16843436,
        16843437
    };
    
    /**
     * Four consecutive values, 2130903107 to 2130903110.
     */
    public static final int[] RES_ARR_c2 = 
    {
        2130903107,
        2130903108,
        2130903109,
        2130903110
    };
    
    /**
     * Five consecutive values, 2130903657 to 2130903661. Index 4 holds 2130903661.
     */
    public static final int[] RES_ARR_d2 = 
    {
        2130903657,
        2130903658,
        2130903659,
        2130903660,
        2130903661
    };
    
    public static final int[] RES_ARR_e2 = 
    {
        16843296
    };
    
    /**
     * Twenty-one values. Its last four (2130903841, 2130903844, 2130903891, 2130903892) equal the
     * last four of RES_ARR_C4. 2130903315 at index 8 is the value missing from the run in
     * RES_ARR_r4.
     */
    public static final int[] RES_ARR_g2 = 
    {
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130903114,
        2130903115,
        2130903315,
        2130903378,
        2130903493,
        2130903495,
        2130903496,
        2130903497,
        2130903499,
        2130903500,
        2130903820,
        2130903841,
        2130903844,
        2130903891,
        2130903892
    };
    
    public static final int[] RES_ARR_A2 = 
    {
        2130903197,
        2130903838,
        2130903857
    };
    
    public static final int[] RES_ARR_E2 = 
    {
        16843277,
        2130903340,
        2130903341,
        2130903342,
        2130903343,
        2130903746,
        2130903806,
        2130904104,
        2130904105,
        2130904106
    };
    
    public static final int[] RES_ARR_N2 = 
    {
        16843191,
        16843192,
        16843193,
        16843194,
        2130903523,
        2130903532,
        2130903533,
        2130903540,
        2130903541,
        2130903545
    };
    
    public static final int[] RES_ARR_Y2 = 
    {
        16843237,
        2130903179,
        2130903199,
        2130903201,
        2130903202,
        2130903203,
        2130903820,
        2130903841,
        2130903844,
        2130903885,
        2130903891,
        2130903892
    };
    
    /**
     * Same two values as RES_ARR_c3, but a separate object. 2130904070 at index 1 is also the only
     * value of RES_ARR_U4.
     */
    public static final int[] RES_ARR_Z2 = 
    {
        2130903167,
        2130904070
    };
    
    public static final int[] RES_ARR_c3 = 
    {
        2130903167,
        2130904070
    };
    
    /**
     * The pair 2130903841, 2130903844 also appears, adjacent and in this order, inside RES_ARR_N,
     * RES_ARR_h0, RES_ARR_C1, RES_ARR_g2, RES_ARR_Y2, RES_ARR_G3, RES_ARR_C4 and RES_ARR_N5.
     * Arrays.binarySearch here for 2130903842 returns -2, since its insertion point is 1.
     */
    public static final int[] RES_ARR_f3 = 
    {
        2130903841,
        2130903844
    };
    
    /**
     * Differs from RES_ARR_m3 only at index 0 (16843958 here, 16842804 there); indices 1 and 2
     * hold the same values in both.
     */
    public static final int[] RES_ARR_i3 = 
    {
        16843958,
        16844159,
        2130903632
    };
    
    public static final int[] RES_ARR_m3 = 
    {
        16842804,
        16844159,
        2130903632
    };
    
    public static final int[] RES_ARR_q3 = 
    {
        2130903244,
        2130903547
    };
    
    public static final int[] RES_ARR_r3 = 
    {
        2130903741,
        2130903896,
        2130904004
    };
    
    public static final int[] RES_ARR_v3 = 
    {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };
    
    /**
     * Twenty-three values. 16842754 at index 0 also opens RES_ARR_V4.
     */
    public static final int[] RES_ARR_w3 = 
    {
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130903055,
        2130903075,
        2130903077,
        2130903085,
        2130903292,
        2130903499,
        2130903500,
        2130903748,
        2130903847,
        2130904023
    };
    
    /**
     * Nine values. Indices 1 to 6 run consecutively from 16843052 to 16843057.
     */
    public static final int[] RES_ARR_x3 = 
    {
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130903795,
        2130903893
    };
    
    /**
     * Six consecutive values, 2130903703 to 2130903708.
     */
    public static final int[] RES_ARR_y3 = 
    {
        2130903703,
        2130903704,
        2130903705,
        2130903706,
        2130903707,
        2130903708
    };
    
    public static final int[] RES_ARR_z3 = 
    {
        2130903088,
        2130903089,
        2130903361,
        2130903731,
        2130903733,
        2130903775,
        2130903799,
        2130903800,
        2130903801,
        2130904039
    };
    
    public static final int[] RES_ARR_A3 = 
    {
        2130903750,
        2130903753
    };
    
    public static final int[] RES_ARR_B3 = 
    {
        2130903092,
        2130903328,
        2130903558,
        2130903709,
        2130903732,
        2130903851
    };
    
    public static final int[] RES_ARR_C3 = 
    {
        2130903344,
        2130903559
    };
    
    /**
     * Three consecutive values, 2130903936 to 2130903938.
     */
    public static final int[] RES_ARR_D3 = 
    {
        2130903936,
        2130903937,
        2130903938
    };
    
    public static final int[] RES_ARR_E3 = 
    {
        2130903114,
        2130903378,
        2130903522,
        2130903527,
        2130903528,
        2130903531,
        2130903543,
        2130903544,
        2130903545,
        2130903551,
        2130903695
    };
    
    public static final int[] RES_ARR_F3 = 
    {
        2130903475,
        2130903696
    };
    
    /**
     * Twenty-three values, opening with 16842964 like RES_ARR_k and RES_ARR_g2. 2130903475 at
     * index 4 also opens RES_ARR_F3.
     */
    public static final int[] RES_ARR_G3 = 
    {
        16842964,
        16842973,
        16843039,
        2130903378,
        2130903475,
        2130903522,
        2130903524,
        2130903526,
        2130903527,
        2130903528,
        2130903529,
        2130903532,
        2130903533,
        2130903534,
        2130903535,
        2130903536,
        2130903537,
        2130903538,
        2130903542,
        2130903545,
        2130903695,
        2130903841,
        2130903844
    };
    
    public static final int[] RES_ARR_c4 = 
    {
        2130903240,
        2130903935
    };
    
    /**
     * Nineteen ascending high values. 2130904025 to 2130904027 close it as a consecutive run.
     */
    public static final int[] RES_ARR_d4 = 
    {
        2130903097,
        2130903358,
        2130903359,
        2130903360,
        2130903631,
        2130903685,
        2130903692,
        2130903737,
        2130903745,
        2130903755,
        2130903821,
        2130903869,
        2130903870,
        2130903871,
        2130903872,
        2130903873,
        2130904025,
        2130904026,
        2130904027
    };
    
    /**
     * Three values. 16843126 at index 0 is also index 1 of RES_ARR_O4.
     */
    public static final int[] RES_ARR_e4 = 
    {
        16843126,
        16843465,
        2130903756
    };
    
    public static final int[] RES_ARR_f4 = 
    {
        2130903882
    };
    
    /**
     * Five values. 16842972 comes first here, and 2130904079 also ends RES_ARR_q1.
     */
    public static final int[] RES_ARR_g4 = 
    {
        16842972,
        16843551,
        2130903600,
        2130903732,
        2130904079
    };
    
    public static final int[] RES_ARR_h4 = 
    {
        2130903680
    };
    
    public static final int[] RES_ARR_j4 = 
    {
        2130903700,
        2130904072
    };
    
    public static final int[] RES_ARR_k4 = 
    {
        2130903758,
        2130903764
    };
    
    /**
     * Twelve values. 2130903421 to 2130903425 sit consecutively at indices 3 to 7.
     */
    public static final int[] RES_ARR_l4 = 
    {
        16842948,
        16842987,
        16842993,
        2130903421,
        2130903422,
        2130903423,
        2130903424,
        2130903425,
        2130903560,
        2130903819,
        2130903864,
        2130903875
    };
    
    public static final int[] RES_ARR_m4 = 
    {
        2130903519
    };
    
    public static final int[] RES_ARR_o4 = 
    {
        2130903130
    };
    
    /**
     * Seventeen values. 16843296 at index 2 is the whole of RES_ARR_e2.
     */
    public static final int[] RES_ARR_q4 = 
    {
        16842970,
        16843039,
        16843296,
        16843364,
        2130903246,
        2130903283,
        2130903345,
        2130903472,
        2130903501,
        2130903557,
        2130903802,
        2130903803,
        2130903830,
        2130903831,
        2130903894,
        2130903903,
        2130904080
    };
    
    /**
     * Ten values from 2130903310 to 2130903320, without 2130903315. So index 5 holds 2130903316,
     * not 2130903315.
     */
    public static final int[] RES_ARR_r4 = 
    {
        2130903310,
        2130903311,
        2130903312,
        2130903313,
        2130903314,
        2130903316,
        2130903317,
        2130903318,
        2130903319,
        2130903320
    };
    
    /**
     * Eleven values. Indices 0 to 6 are the unbroken run 2130903299 to 2130903305.
     */
    public static final int[] RES_ARR_C4 = 
    {
        2130903299,
        2130903300,
        2130903301,
        2130903302,
        2130903303,
        2130903304,
        2130903305,
        2130903841,
        2130903844,
        2130903891,
        2130903892
    };
    
    /**
     * Twenty-two values. 2130903986 to 2130903990 occupy indices 9 to 13 consecutively.
     */
    public static final int[] RES_ARR_D4 = 
    {
        16842766,
        16842788,
        16843078,
        16843486,
        16843487,
        2130903473,
        2130903474,
        2130903549,
        2130903550,
        2130903986,
        2130903987,
        2130903988,
        2130903989,
        2130903990,
        2130903994,
        2130903995,
        2130903996,
        2130904000,
        2130904029,
        2130904030,
        2130904031,
        2130904033
    };
    
    /**
     * Three consecutive values, 2130903860 to 2130903862.
     */
    public static final int[] RES_ARR_E4 = 
    {
        2130903860,
        2130903861,
        2130903862
    };
    
    public static final int[] RES_ARR_F4 = 
    {
        16843039,
        2130903076,
        2130903090,
        2130903111,
        2130903114,
        2130903115,
        2130903378,
        2130903686
    };
    
    public static final int[] RES_ARR_O4 = 
    {
        16842930,
        16843126,
        16843131,
        16843362,
        2130903790
    };
    
    /**
     * Two values. 2130903290 at index 1 is also index 0 of RES_ARR_h7.
     */
    public static final int[] RES_ARR_P4 = 
    {
        16842960,
        2130903290
    };
    
    /**
     * Same contents as RES_ARR_h, as a separate array; see the note there on == versus
     * Arrays.equals.
     */
    public static final int[] RES_ARR_Q4 = 
    {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };
    
    public static final int[] RES_ARR_R4 = 
    {
        16843161
    };
    
    public static final int[] RES_ARR_S4 = 
    {
        2130903346
    };
    
    public static final int[] RES_ARR_T4 = 
    {
        16843044,
        16843045,
        16843074,
        2130903852,
        2130903868,
        2130903904,
        2130903905,
        2130903907,
        2130903991,
        2130903992,
        2130903993,
        2130904028,
        2130904035,
        2130904036
    };
    
    /**
     * Single value 2130904070, equal to the last element of RES_ARR_Z2 and RES_ARR_c3.
     */
    public static final int[] RES_ARR_U4 = 
    {
        2130904070
    };
    
    public static final int[] RES_ARR_V4 = 
    {
        16842754,
        16842994,
        16843087
    };
    
    /**
     * Twenty-six values from 2130903908 to 2130903934, with only 2130903931 absent. Index 22 holds
     * 2130903930 and index 23 holds 2130903932.
     */
    public static final int[] RES_ARR_W4 = 
    {
        2130903908,
        2130903909,
        2130903910,
        2130903911,
        2130903912,
        2130903913,
        2130903914,
        2130903915,
        2130903916,
        2130903917,
        2130903918,
        2130903919,
        2130903920,
        2130903921,
        2130903922,
        2130903923,
        2130903924,
        2130903925,
        2130903926,
        2130903927,
        2130903928,
        2130903929,
        2130903930,
        2130903932,
        2130903933,
        2130903934
    };
    
    /**
     * Sixteen values: twelve below 17 million, then four high ones shared, in order, with the tail
     * of RES_ARR_A.
     */
    public static final int[] RES_ARR_x5 = 
    {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130903449,
        2130903458,
        2130903939,
        2130903973
    };
    
    public static final int[] RES_ARR_L5 = 
    {
        2130903971
    };
    
    /**
     * Sixty-five values at indices 0 to 64. Five low values come first, then sixty high ones. The
     * pair from RES_ARR_f3 sits at indices 55 and 56.
     */
    public static final int[] RES_ARR_N5 = 
    {
        16842766,
        16842906,
        16843039,
        16843071,
        16843088,
        2130903143,
        2130903144,
        2130903145,
        2130903146,
        2130903147,
        2130903148,
        2130903149,
        2130903150,
        2130903151,
        2130903152,
        2130903153,
        2130903321,
        2130903322,
        2130903323,
        2130903324,
        2130903325,
        2130903326,
        2130903382,
        2130903383,
        2130903384,
        2130903385,
        2130903386,
        2130903387,
        2130903391,
        2130903392,
        2130903393,
        2130903394,
        2130903395,
        2130903396,
        2130903397,
        2130903400,
        2130903477,
        2130903478,
        2130903479,
        2130903480,
        2130903485,
        2130903486,
        2130903487,
        2130903488,
        2130903770,
        2130903771,
        2130903772,
        2130903773,
        2130903774,
        2130903783,
        2130903784,
        2130903785,
        2130903792,
        2130903793,
        2130903794,
        2130903841,
        2130903844,
        2130903877,
        2130903878,
        2130903879,
        2130903880,
        2130903881,
        2130903900,
        2130903901,
        2130903902
    };
    
    public static final int[] RES_ARR_Z6 = 
    {
        16842804,
        2130903388,
        2130903389
    };
    
    /**
     * Thirty values. Indices 5 to 10 hold 2130903293 to 2130903298, the same run that RES_ARR_a
     * holds at its indices 3 to 8.
     */
    public static final int[] RES_ARR_d7 = 
    {
        16842927,
        16843072,
        2130903161,
        2130903254,
        2130903255,
        2130903293,
        2130903294,
        2130903295,
        2130903296,
        2130903297,
        2130903298,
        2130903653,
        2130903654,
        2130903687,
        2130903695,
        2130903739,
        2130903740,
        2130903790,
        2130903895,
        2130903897,
        2130903898,
        2130904003,
        2130904007,
        2130904008,
        2130904009,
        2130904010,
        2130904011,
        2130904012,
        2130904014,
        2130904015
    };
    
    /**
     * Seven values. It opens with 16842804 and closes with 2130903114.
     */
    public static final int[] RES_ARR_e7 = 
    {
        16842804,
        16842965,
        16842998,
        16843071,
        16843072,
        16843087,
        2130903114
    };
    
    /**
     * Twelve values: the run 16843552 to 16843560, then 16843770, 16843840 and 2130904037.
     */
    public static final int[] RES_ARR_f7 = 
    {
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130904037
    };
    
    public static final int[] RES_ARR_g7 = 
    {
        16842960,
        2130903104,
        2130903286,
        2130903287,
        2130903374,
        2130903559,
        2130903729,
        2130903775,
        2130903876,
        2130904038,
        2130904040
    };
    
    /**
     * Five values. After 2130903290, indices 1 to 4 run consecutively from 2130903815 to
     * 2130903818.
     */
    public static final int[] RES_ARR_h7 = 
    {
        2130903290,
        2130903815,
        2130903816,
        2130903817,
        2130903818
    };
    
    public static final int[] RES_ARR_i7 = 
    {
        16842752,
        16842970,
        2130903760,
        2130903763,
        2130903983
    };
    
    /**
     * Three values. All three also appear in RES_ARR_g2, at indices 0, 6 and 7 there.
     */
    public static final int[] RES_ARR_j7 = 
    {
        16842964,
        2130903114,
        2130903115
    };
    
    /**
     * Single value 16842948, which also opens RES_ARR_q1, RES_ARR_r1, RES_ARR_t1, RES_ARR_X1 and
     * RES_ARR_l4.
     */
    public static final int[] RES_ARR_k7 = 
    {
        16842948
    };
    
    /**
     * Three values. 16842994 at index 1 also opens RES_ARR_g and is index 1 of RES_ARR_V4;
     * 16842995 appears only here.
     */
    public static final int[] RES_ARR_l7 = 
    {
        16842960,
        16842994,
        16842995
    };
    
}
