/*
 * Picks a random cover image resource from a fixed set of twelve.
 */
package com.ll.dailydrama.utils;

import com.ll.dailydrama.R;

import java.util.Random;

public class ImgC {

    static int[] imgs = {R.mipmap.aa_fengmian_1,
            R.mipmap.aa_fengmian_2,
            R.mipmap.aa_fengmian_3,
            R.mipmap.aa_fengmian_4,
            R.mipmap.aa_fengmian_5,
            R.mipmap.aa_fengmian_6,
            R.mipmap.aa_fengmian_7,
            R.mipmap.aa_fengmian_8,
            R.mipmap.aa_fengmian_9,
            R.mipmap.aa_fengmian_10,
            R.mipmap.aa_fengmian_11,
            R.mipmap.aa_fengmian_12};

            public static int getImgSrc(){
                Random random = new Random();
                // nextInt(bound) yields 0 to length minus one, so with twelve entries the index
                // stays within 0..11; a new Random is made on each call.
                int i= random.nextInt(imgs.length);
                return imgs[i];
            }
}
