/*
 * Shows a four-row overlay menu, highlights one chosen row, and reports the index of a tapped row
 * to a host activity that implements OnMyListener. Each row has a label and a detail text, and the
 * day, week, month and year rows map to 0 to 3. ButterKnife fills the view fields in onCreateView,
 * so any method that touches views needs that call done first; before it the fields are still
 * null. The visibility of llTopLayout is the menu's open state: menuShow makes it visible, and a
 * row tap or a tap on that layout calls menuHide. The detail texts also serve as stored values
 * read back by the getters.
 */
package com.lge.puricaremini.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lge.puricaremini.R;

public class ComboFragment extends Fragment {
    @Bind(R.id.ll_top_layout)
    LinearLayout llTopLayout;
    @Bind(R.id.tv_combo_day)
    TextView tv_combo_day;
    @Bind(R.id.tv_combo_day_detail)
    TextView tv_combo_day_detail;
    @Bind(R.id.tv_combo_week)
    TextView tv_combo_week;
    @Bind(R.id.tv_combo_week_detail)
    TextView tv_combo_week_detail;
    @Bind(R.id.tv_combo_month)
    TextView tv_combo_month;
    @Bind(R.id.tv_combo_month_detail)
    TextView tv_combo_month_detail;
    @Bind(R.id.tv_combo_year)
    TextView tv_combo_year;
    @Bind(R.id.tv_combo_year_detail)
    TextView tv_combo_year_detail;
    @Bind(R.id.ll_combo_day)
    LinearLayout combo_day;
        /**
         * Set in onAttach only when the hosting activity implements OnMyListener; while it is
         * null, taps still hide the menu but no index is reported.
         */
        private OnMyListener mOnMyListener;
        /**
         * Last reported index, starting at 0; it persists across taps.
         */
        private int nSelectedCombo = 0;

        public ComboFragment() {
            // Required empty public constructor
        }

        public static ComboFragment newInstance() {
            ComboFragment fragment = new ComboFragment();

            Bundle args = new Bundle();

            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            // The activity is checked rather than the context argument, so a parent fragment that
            // implements the interface is not picked up.
            if (getActivity() != null) {
                if (getActivity() instanceof OnMyListener) {
                    mOnMyListener = (OnMyListener) getActivity();
                }
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            View view = inflater.inflate(R.layout.menu_combo, container, false);
            ButterKnife.bind(this, view);

            return view;
        }

        @OnClick({R.id.ll_combo_day, R.id.ll_combo_week, R.id.ll_combo_month, R.id.ll_combo_year})
        void onBtnClick(View view) {
            // Each row hides the menu and then sets its index; for example, a tap on the month row
            // hides the menu and sends 2.
            switch (view.getId()) {
                case R.id.ll_combo_day:
                    this.menuHide();
                    nSelectedCombo = 0;
                    break;
                case R.id.ll_combo_week:
                    this.menuHide();
                    nSelectedCombo = 1;
                    break;
                case R.id.ll_combo_month:
                    this.menuHide();
                    nSelectedCombo = 2;
                    break;
                case R.id.ll_combo_year:
                    this.menuHide();
                    nSelectedCombo = 3;
                    break;
                // An unmatched id keeps nSelectedCombo unchanged, so the previous index is sent
                // again.
                default:
                    break;
            }

            if (mOnMyListener != null) {
                // The int is boxed, so the receiver gets an Integer.
                mOnMyListener.onReceivedData(nSelectedCombo);
            }
        }

        @OnClick(R.id.ll_top_layout)
        void onDimClick(View view) {
            this.menuHide();
        }

        /**
         * Only opens the overlay; texts and colours stay as the last menuShow call left them.
         */
        public void menuShow() {
            llTopLayout.setVisibility(View.VISIBLE);
        }

        /**
         * Every label and detail is first reset to black, then the chosen row is recoloured:
         * selectedCombo 1 turns the week pair to selectColor, while a value outside 0 to 3 leaves
         * all eight black.
         */
        public void menuShow(int selectedCombo, String day, String week, String month, String year) {
            llTopLayout.setVisibility(View.VISIBLE);

            tv_combo_day_detail.setText(day);
            tv_combo_day.setTextColor(getResources().getColor(R.color.colorBlack));
            tv_combo_day_detail.setTextColor(getResources().getColor(R.color.colorBlack));

            tv_combo_week_detail.setText(week);
            tv_combo_week.setTextColor(getResources().getColor(R.color.colorBlack));
            tv_combo_week_detail.setTextColor(getResources().getColor(R.color.colorBlack));

            tv_combo_month_detail.setText(month);
            tv_combo_month.setTextColor(getResources().getColor(R.color.colorBlack));
            tv_combo_month_detail.setTextColor(getResources().getColor(R.color.colorBlack));

            tv_combo_year_detail.setText(year);
            tv_combo_year.setTextColor(getResources().getColor(R.color.colorBlack));
            tv_combo_year_detail.setTextColor(getResources().getColor(R.color.colorBlack));

            switch (selectedCombo) {
                case 0:
                    tv_combo_day.setTextColor(getResources().getColor(R.color.selectColor));
                    tv_combo_day_detail.setTextColor(getResources().getColor(R.color.selectColor));
                    break;
                case 1:
                    tv_combo_week.setTextColor(getResources().getColor(R.color.selectColor));
                    tv_combo_week_detail.setTextColor(getResources().getColor(R.color.selectColor));
                    break;
                case 2:
                    tv_combo_month.setTextColor(getResources().getColor(R.color.selectColor));
                    tv_combo_month_detail.setTextColor(getResources().getColor(R.color.selectColor));
                    break;
                case 3:
                    tv_combo_year.setTextColor(getResources().getColor(R.color.selectColor));
                    tv_combo_year_detail.setTextColor(getResources().getColor(R.color.selectColor));
                    break;
            }
        }

        public void menuHide() {
            llTopLayout.setVisibility(View.GONE);
        }

        /**
         * True only for VISIBLE; GONE after menuHide and INVISIBLE both give false.
         */
        public boolean menuOpenCheck() {
            return (llTopLayout.getVisibility() == View.VISIBLE);
        }

        /**
         * Returns the day detail text last set by menuShow, or the layout's initial text before
         * any such call.
         */
        public String getDay() {
            return tv_combo_day_detail.getText().toString();
        }
        public String getWeek() {
            return tv_combo_week_detail.getText().toString();
        }
        public String getMonth() {
            return tv_combo_month_detail.getText().toString();
        }
        public String getYear() {
            return tv_combo_year_detail.getText().toString();
        }

        /**
         * ComboFragment passes the selected index as an Integer in this Object parameter.
         */
        public interface OnMyListener {
            void onReceivedData(Object object);
        }
    }
