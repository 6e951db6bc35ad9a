/*
 * Static factories build the fragment, and three of the four overloads attach an arguments Bundle
 * that holds the given values under fixed keys.
 */
package com.lge.puricaremini.Model;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class FragmentModel extends Fragment {

    /**
     * Creates the fragment without an arguments Bundle, so getArguments returns null.
     */
    public static FragmentModel init(){
        FragmentModel fragment = new FragmentModel();
        return fragment;
    }

    public static FragmentModel init(int val){
        FragmentModel fragment = new FragmentModel();

        Bundle args = new Bundle();
        args.putInt("val", val);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Stores the string under the same "val" key that the int overloads use, so a reader must call
     * getString or getInt to match the factory that was used.
     */
    public static FragmentModel init(String value){
        FragmentModel fragment = new FragmentModel();

        Bundle args = new Bundle();
        args.putString("val", value);

        fragment.setArguments(args);

        return fragment;
    }

    public static FragmentModel init(int val, String lpk){
        FragmentModel fragment = new FragmentModel();

        Bundle args = new Bundle();
        args.putInt("val", val);
        args.putString("lpk", lpk);

        fragment.setArguments(args);

        return fragment;
    }
}
