/*
 * Screen where the user fills in a group-purchase request: name, goods type, detail, remarks and
 * platform. onCreate looks up the inputs and wires the back and commit buttons. The
 * package-private fields let CommitClickListener and CommitCallback read the inputs and cache the
 * dialog.
 */
package com.dramefen.grouphome.grouppurchase;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dramefen.main.R;
import com.dramefen.ui.CommonDialog;

public class CustomizationGroupActivity extends FragmentActivity {

    Context context;
    /**
     * Created on the first commit tap and reused after that.
     */
    CommonDialog dialog;

    EditText gameNameEdit, goodsDetailEdit, remarksEdit;
    RadioGroup goodsTypeGroup, platformTypeGroup;

    private View backButton;
    private View commitButton;

    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is this activity, kept for the listeners that build dialogs from it.
        context=this;
        setContentView(R.layout.activity_customization_group);
        backButton=findViewById(R.id.back);
        titleView=(TextView)findViewById(R.id.title);
        gameNameEdit=(EditText)findViewById(R.id.gamename_edit);
        goodsTypeGroup=(RadioGroup)findViewById(R.id.goods_type_radiogroup);
        goodsDetailEdit=(EditText)findViewById(R.id.goods_detail_edit);
        remarksEdit=(EditText)findViewById(R.id.remarks_edit);
        platformTypeGroup=(RadioGroup)findViewById(R.id.platform_type_radiogroup);
        commitButton=findViewById(R.id.commit);
        backButton.setOnClickListener(new CustomizationBackListener(this));
        commitButton.setOnClickListener(new CommitClickListener(this));
        titleView.setText("发起团购");
    }
}
