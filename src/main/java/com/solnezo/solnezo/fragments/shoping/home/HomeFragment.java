/*
 * Shows the home screen: a news list, three product counters and buttons that open the scanner,
 * settings, cart, equivalences and no-show screens. When the view is created it sends two
 * asynchronous requests to ShoppingDAO, each with a Messenger wrapping a Handler whose
 * handleMessage treats msg.what == Constants.OK as success and casts msg.obj to the expected
 * response. A tapped news item, or a barcode read by the ZXing integrator, leads to scanProduct;
 * on success this can mark the news item read and then picks the next screen from the response
 * type. loadNews, readNew and scanProduct all overwrite the handler and messenger fields inherited
 * from MessengerFragment, while loadProductCounts keeps its own locals. Navigation goes through
 * Constants.getCurrentActivity().replaceFragment.
 */
package com.solnezo.solnezo.fragments.shoping.home;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.solnezo.solnezo.R;
import com.solnezo.solnezo.activities.CaptureActivityAnyOrientation;
import com.solnezo.solnezo.dao.ShoppingDAO;
import com.solnezo.solnezo.fragments.shoping.SettingsFragment;
import com.solnezo.solnezo.fragments.shoping.equivalences.EquivalencesFragment;
import com.solnezo.solnezo.fragments.shoping.no_show.NoShowFragment;
import com.solnezo.solnezo.fragments.shoping.shoping_cart.ShoppingCartFragment;
import com.solnezo.solnezo.model.New;
import com.solnezo.solnezo.model.ProductCounts;
import com.solnezo.solnezo.response.NewsResponse;
import com.solnezo.solnezo.response.ScanProductResponse;
import com.solnezo.solnezo.utils.Constants;
import com.solnezo.solnezo.utils.Utils;

import com.solnezo.solnezo.fragments.MessengerFragment;

public class HomeFragment extends MessengerFragment implements NewsAdapter.OnNewsClickListener {
    /**
     * Rebuilt from scratch on every news reply (loadNews or readNew) rather than updated in place.
     */
    private NewsAdapter newsAdapter;
    /**
     * Created in onCreateView, shown just before each scanProduct call and dismissed in its
     * handler, so onNewsClick and onActivityResult rely on onCreateView having run first.
     */
    private ProgressDialog progressDialog;
    @BindView(R.id.listNews)
    RecyclerView listNews;
    @BindView(R.id.cart_number)
    TextView cart_number;
    @BindView(R.id.substitutes_number)
    TextView substitutes_number;
    @BindView(R.id.no_shows_number)
    TextView no_shows_number;

    private void loadNews() {
        try {
            // Assigns the shared handler field; the Messenger built below keeps pointing at this
            // instance even after another request replaces the field.
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        super.handleMessage(msg);
                        // Non-OK replies are ignored, so the list stays as it was, which on first
                        // load means empty.
                        if (msg.what == Constants.OK) {
                            NewsResponse newsResponse = (NewsResponse) msg.obj;
                            // Passing HomeFragment.this as the listener routes row taps back to
                            // onNewsClick.
                            newsAdapter = new NewsAdapter(newsResponse.getData(), HomeFragment.this);
                            listNews.setAdapter(newsAdapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            messenger = new Messenger(handler);
            ShoppingDAO.getInstance().getNews(messenger, getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the DAO that the news item newId was read; the reply carries a news list that replaces
     * the adapter the same way loadNews does.
     */
    private void readNew(final String newId) {
        try {
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        super.handleMessage(msg);
                        if (msg.what == Constants.OK) {
                            NewsResponse newsResponse = (NewsResponse) msg.obj;
                            newsAdapter = new NewsAdapter(newsResponse.getData(), HomeFragment.this);
                            newsAdapter.notifyDataSetChanged();
                            listNews.setAdapter(newsAdapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            messenger = new Messenger(handler);
            ShoppingDAO.getInstance().readNew(messenger, getContext(), newId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the EAN to the DAO; newID is set when the scan comes from a news item and null when it
     * comes from the camera, and only the first case marks news as read.
     */
    private void scanProduct(final String product_ean, final String newID) {
        try {
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        super.handleMessage(msg);
                        if (msg.what == Constants.OK) {
                            ScanProductResponse scanProductResponse = (ScanProductResponse) msg.obj;

                            // Dismissed before the status check so the dialog closes on both the
                            // ok and the error path.
                            progressDialog.dismiss();

                            // Only the literal status "ok" counts as success; any other status
                            // shows the server's message in an error dialog.
                            if (scanProductResponse.getStatus().equals("ok")) {
                                if (newID != null) {
                                    readNew(newID);
                                }
                                // The response type picks the destination, e.g. TYPE_SUBSTITUTE
                                // opens EquivalencesFragment; an unrecognised type shows the
                                // response message as an error instead.
                                switch (scanProductResponse.getType()) {
                                    case Constants.TYPE_PRODUCT:
                                        Constants.getCurrentActivity().replaceFragment(new ShoppingCartFragment());
                                        break;
                                    case Constants.TYPE_SUBSTITUTE:
                                        Constants.getCurrentActivity().replaceFragment(new EquivalencesFragment());
                                        break;
                                    case Constants.TYPE_NOSHOW:
                                        Constants.getCurrentActivity().replaceFragment(new NoShowFragment());
                                        break;
                                    default:
                                        new AlertDialog.Builder(getContext())
                                                .setTitle(R.string.error)
                                                .setMessage(scanProductResponse.getMessage())
                                                .show();
                                        break;
                                }
                            } else {
                                new AlertDialog.Builder(getContext())
                                        .setTitle(R.string.error)
                                        .setMessage(scanProductResponse.getMessage())
                                        .show();
                            }
                        } else {
                            // A non-OK what carries no usable response, so a generic
                            // server-problem message is shown instead of a message from the
                            // server.
                            progressDialog.dismiss();
                            new AlertDialog.Builder(getContext())
                                    .setTitle(R.string.error)
                                    .setMessage(R.string.problems_with_the_server_message)
                                    .show();
                        }
                    } catch (Exception e) {
                    }
                }
            };
            messenger = new Messenger(handler);
            ShoppingDAO.getInstance().scan(messenger, getContext(), product_ean);
        } catch (Exception e) {
        }
    }

    /**
     * Uses a local Handler and Messenger so it does not replace the shared fields that loadNews
     * has just set in onCreateView; both replies can then arrive independently.
     */
    private void loadProductCounts() {
        try {
            Handler countsHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        super.handleMessage(msg);
                        if (msg.what == Constants.OK) {
                            ProductCounts counts = (ProductCounts) msg.obj;
                            // Each counter is updated only when its value is non-null, so a
                            // missing count leaves that view's existing text.
                            if (counts.getCart() != null) {
                                cart_number.setText(counts.getCart());
                            }
                            if (counts.getNoshows() != null) {
                                no_shows_number.setText(counts.getNoshows());
                            }
                            if (counts.getSubstitutes() != null) {
                                substitutes_number.setText(counts.getSubstitutes());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            Messenger messenger = new Messenger(countsHandler);
            ShoppingDAO.getInstance().getCounts(messenger, getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNewsClick(New aNew) {
        // A null item is ignored; a non-empty EAN takes precedence over a link, and an item with
        // neither does nothing.
        if (aNew != null) {
            if (aNew.getEan() != null && !aNew.getEan().equals("")) {
                // Shown here because scanProduct's handler is where it gets dismissed.
                progressDialog.show();
                scanProduct(aNew.getEan(), aNew.getId());
            } else if (aNew.getLink() != null && !aNew.getLink().equals("")) {
                // The link opens in whatever app handles ACTION_VIEW, and the item is marked read
                // right away, without waiting for any result as the EAN path does.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(aNew.getLink())));
                readNew(aNew.getId());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes that are not the integrator's, so
        // results from other activities fall through untouched.
        IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanningResult != null) {
            // Null contents means the scan was cancelled, so nothing is sent.
            if (scanningResult.getContents() != null) {
                if (Constants.getVibration()) {
                    Utils.vibrate(getActivity());
                }

                progressDialog.show();
                // The code is read from the "SCAN_RESULT" extra of data; newID is null so no news
                // item is marked read.
                scanProduct(data.getStringExtra("SCAN_RESULT"), null);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home, container, false);
        Constants.setActiveFragment(this);
        // Binding must come before the layout manager and the loads below, because they touch the
        // bound views.
        ButterKnife.bind(this, view);
        listNews.setLayoutManager(new LinearLayoutManager(getContext()));

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle(R.string.wait);
        progressDialog.setMessage(getString(R.string.shopping_cart_adding_product));
        // Both requests start together, and their replies may arrive in either order.
        loadNews();
        loadProductCounts();
        return view;
    }

    @OnClick(R.id.home_start_scan_button)
    void startScan() {
        IntentIntegrator scanIntegrator = IntentIntegrator.forSupportFragment(this);
        // Limits scanning to one-dimensional formats such as EAN product codes.
        scanIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
        scanIntegrator.setPrompt(getString(R.string.scan_a_barcode));
        scanIntegrator.setCameraId(0);
        // The beep is switched off only when Piip is false; otherwise the integrator's own default
        // is left in place.
        if (!Constants.getPiip()) {
            scanIntegrator.setBeepEnabled(Constants.getPiip());
        }

        scanIntegrator.setCaptureActivity(CaptureActivityAnyOrientation.class);
        scanIntegrator.setBarcodeImageEnabled(true);
        scanIntegrator.initiateScan();
    }

    @OnClick(R.id.home_settings_button)
    void openSettings() {
        SettingsFragment fragment = new SettingsFragment();
        Bundle bundle = new Bundle(1);
        // The "fragmentFrom" argument tells SettingsFragment that it was opened from Home.
        bundle.putString("fragmentFrom", "Home");
        fragment.setArguments(bundle);
        Constants.getCurrentActivity().replaceFragment(fragment);
    }

    @OnClick(R.id.home_shopping_cart_button)
    void openShoppingCart() {
        Constants.getCurrentActivity().replaceFragment(new ShoppingCartFragment());
    }

    @OnClick(R.id.home_equivalence_button)
    void openEquivalence() {
        Constants.getCurrentActivity().replaceFragment(new EquivalencesFragment());
    }

    @OnClick(R.id.home_question_brick_button)
    void openNoShow() {
        Constants.getCurrentActivity().replaceFragment(new NoShowFragment());
    }
}
