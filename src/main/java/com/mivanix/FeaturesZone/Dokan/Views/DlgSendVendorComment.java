/*
 * DialogFragment where a customer writes a subject, text and star rating for one vendor and posts
 * them to the server. The vendor also travels as a Serializable argument so a recreated instance
 * can rebuild its state in onAttach. The submit handler checks the content length, then sends the
 * customer id, rating, subject, content and the vendor's store id. A successful response closes
 * the dialog and calls refresh on the onDone callback, and the server's msg is shown as a toast
 * either way.
 */
package com.mivanix.FeaturesZone.Dokan.Views;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.camikala.app.R;
import com.mivanix.API.FetchData;
import com.mivanix.API.LinkMaker;
import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.CustomViewes.SubmitButton;
import com.mivanix.CustomViewes.ToastAlert;
import com.mivanix.FeaturesZone.Dokan.Objects.ObjVendor;
import com.mivanix.FeaturesZone.UserAccount.Objects.ObjCustomer;

import org.json.JSONException;
import org.json.JSONObject;

public class DlgSendVendorComment extends DialogFragment {

    //    region Global
    private Context context;
    private EditText edt_subject, edt_content;
    private RatingBar rating;
    private ObjCustomer customer;
    private SubmitButton btn_submit;
    private ObjVendor obj;
    private onDone onDone;

    //    endregion
    //    region override
    public DlgSendVendorComment() {
    }

    public DlgSendVendorComment(Context context,
                                ObjVendor obj, onDone onDone) {
        this.context = context;
        this.obj = obj;
        this.onDone = onDone;
        Bundle args = new Bundle();
        // Stored so the vendor survives recreation; the context and callback fields do not.
        args.putSerializable("vendor", obj);
        setArguments(args);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A null obj means the no-argument constructor was used, so the callback must come from
        // the host, and a host that doesn't implement onDone makes this cast throw
        // ClassCastException.
        if (obj == null) { // restored
            this.context = context;
            this.obj = (ObjVendor) getArguments().getSerializable("vendor");
            this.onDone = (onDone) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //region Initialization
        View view = inflater.inflate(R.layout.frg_send_cnt_vendor, container, false);
        // requestFeature has to be called before the dialog's content is shown, which is why it
        // sits in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        Pref pref = new Pref(context);
        // The customer is parsed from stored login JSON; its id is sent with the comment.
        customer = ObjCustomer.GetCustomer(pref.GetValue("pref_infologin2", ""));
        Typeface font = Pref.GetFontApp(this.getActivity());
        //endregion

        ImageView img = view.findViewById(R.id.imageView);
        //region FindView And Change Settings
        btn_submit = view.findViewById(R.id.button_submit);
        // The same background colour is passed for two states, so those two button states look
        // alike.
        btn_submit.setFontColors(font,
                Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_TEXT", "ffffff")),
                Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_BG", "1aac1a")),
                Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_BG", "1aac1a")),
                Color.RED, Paint.Style.FILL);
        edt_content = view.findViewById(R.id.editText_content);
        edt_content.setTypeface(font);
        edt_subject = view.findViewById(R.id.editText_subject);
        edt_subject.setTypeface(font);
        rating = view.findViewById(R.id.ratingBar);
        // Any failure while loading the icon hides the image view instead of leaving it empty.
        try {
            Glide.with(context).load(obj.get_Icon()).into(img);
        } catch (Exception ex) {
            img.setVisibility(View.GONE);
        }
        //endregion
        //region Listener
        btn_submit.setOnClickListener(view1 -> {
            // The content needs at least three characters, e.g. "ok" (2) is rejected with the
            // parsing error toast and no request is sent.
            if (edt_content.getText().length() >= 3) {
                FetchData fetchData = new FetchData(context);
                fetchData.setCallBack(new FetchData.onComplete() {
                    @Override
                    public void onDone(String response) {

                        try {
                            // The button is reset before parsing so it recovers even if the JSON
                            // is invalid.
                            btn_submit.reset();
                            JSONObject jObj = new JSONObject(response);
                            // The dialog stays open when success is false, so the user can edit
                            // and resend.
                            if (jObj.getBoolean("success")) {
                                dismiss();
                                onDone.refresh();
                            }
                            // A missing msg key throws JSONException and shows the parsing error
                            // toast instead.
                            ToastAlert.makeText(context, jObj.getString("msg"), Toast.LENGTH_SHORT).show();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastAlert.makeText(context, getResources().getString(R.string.error_in_pursing_data), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Exception ex) {
                        btn_submit.reset();
                        ToastAlert.makeText(context, getResources().getString(R.string.error_on_server), Toast.LENGTH_LONG).show();
                    }
                });
                // The rating is sent as a float string, e.g. three and a half stars become "3.5".
                fetchData.execute(LinkMaker.Post_Send_CntVendor(context),
                        LinkMaker.ValuePair_Send_CntVendor(String.valueOf(customer.GetId()),
                                String.valueOf(rating.getRating()),
                                edt_subject.getText().toString(),
                                edt_content.getText().toString(),
                                String.valueOf(obj.get_store_id())));

            } else {
                ToastAlert.makeText(context, context.getResources().getString(R.string.error_in_pursing_data), Toast.LENGTH_LONG).show();
            }
        });
        //endregion
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a dialog (e.g. when shown embedded) there is no window to size.
        if (getDialog() == null)
            return;
        // Full screen width, height fitted to the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    //    endregion
    public interface onDone {
        /**
         * Called only after a successful post, so the host can reload the vendor's comments.
         */
        void refresh();
    }
}
