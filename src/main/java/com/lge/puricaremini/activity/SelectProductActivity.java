/*
 * Lets the user choose between two product rows and opens the guide action for the chosen one,
 * with request code 106 and a product_type extra naming that product. The main_page flag from the
 * launching intent is passed on unchanged. When the guide replies RESULT_OK, this screen copies
 * that reply, data included, to its own caller and finishes. The back icon and the back key finish
 * with RESULT_CANCELED instead. The row click chains are put into disposables in onCreate, and
 * onDestroy calls its e().
 */
package com.lge.puricaremini.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.app.core.product.ProductConstants;
import b.app.core.util.AppLog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lge.puricaremini.R;

import java.util.concurrent.TimeUnit;

public class SelectProductActivity extends BaseActivity {
  private final String tag = getClass().getSimpleName();

  @BindView(R.id.ll_action_bar)
  LinearLayout llActionBar;

  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;

  @BindView(R.id.ll_puricare_mini) LinearLayout llPuricareMini;
  @BindView(R.id.ll_h_project) LinearLayout llHProject;

  /**
   * Stays false when the intent lacks main_page, and is copied into each guide intent.
   */
  private boolean mainPage = false;

  private c.a.o.a_2 disposables = new c.a.o.a_2();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_product);

    ButterKnife.bind(this);

    if (getIntent() != null)
      mainPage = getIntent().getBooleanExtra("main_page", false);

    toolbarTitle.setText(getString(R.string.product_classification));
    toolbarTitle.setContentDescription(getString(R.string.product_classification)
            + ", " + getString(R.string.acc_title));

    onPageName(getClass().getSimpleName());

    setupProductClicks();
  }

  private void setupProductClicks()
  {
    // Both rows build the same chain around their own view, passing 500 ms to C and their handler
    // to w. The returned object goes into disposables.
    c.a.o.b_2 puricareminiDisposable = b.c.a.b.a_2.a(llPuricareMini)
            .C(500L,
                TimeUnit.MILLISECONDS, c.a.n.c.a_2.a())
            .q(c.a.n.c.a_2.a())
            .w((Object o) -> onPuricareMiniClicked(o));

    disposables.c(puricareminiDisposable);

    c.a.o.b_2 hprojectDisposable = b.c.a.b.a_2.a(llHProject)
            .C(500L,
                TimeUnit.MILLISECONDS, c.a.n.c.a_2.a())
            .q(c.a.n.c.a_2.a())
            .w((Object o) -> onHProjectClicked(o));

    disposables.c(hprojectDisposable);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    disposables.e();
  }

  @OnClick(R.id.iv_back)
  void onActionBarBack(View view) {
    setResult(RESULT_CANCELED);
    finish();
  }

  private void onPuricareMiniClicked (Object o) throws Exception {
    // PuriCare mini
    startPuricareMiniGuide();
  }

  private void onHProjectClicked (Object o) throws Exception {
    // H-Project
    startHProjectGuide();
  }


  private void startHProjectGuide() {
    Intent intent = new Intent("com.lge.puricaremini.action.GUIDE");
    intent.setPackage("com.lge.puricaremini");
    intent.putExtra("main_page", mainPage);
    intent.putExtra("product_type", ProductConstants.ProductType.H_PROJECT);
    // Both launches use request code 106, so onActivityResult treats the two products alike.
    startActivityForResult(intent, 106);
  }

  private void startPuricareMiniGuide() {
    Intent intent = new Intent("com.lge.puricaremini.action.GUIDE");
    intent.setPackage("com.lge.puricaremini");
    intent.putExtra("main_page", mainPage);
    intent.putExtra("product_type", ProductConstants.ProductType.PURICARE_MINI_1ST);
    startActivityForResult(intent, 106);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    AppLog.log(tag, "onActivityResult requestCode : " + requestCode + " resultCode : " + resultCode);

    // Any other request code or result keeps this screen open. For example, a guide reply of
    // RESULT_CANCELED leaves the user here to pick again.
    if (106 == requestCode && resultCode == RESULT_OK) {
      setResult(RESULT_OK, data);

      finish();
    }
  }

  @Override
  public void onBackPressed() {
    // Gives the same result as the back icon, so the caller sees RESULT_CANCELED either way.
    setResult(RESULT_CANCELED);

    finish();
  }
}
