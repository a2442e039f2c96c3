/*
 * Shows the result of a WeChat payment. The launching intent goes to the SDK's handleIntent, which
 * reports back through onResp. onResp turns the error code into a status text in tv_mark and a
 * toast, then closes the screen.
 */
package com.bx.bx_voice.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.bx.bx_voice.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI api;
  
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		
		// This is bound before handleIntent below because the response callback writes to it.
		tv_mark = (TextView)findViewById(R.id.tv_mark);
		
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");  
        api.handleIntent(getIntent(), this);  
        
        orderid = getIntent().getStringExtra("orderId");
	}

	private TextView tv_mark;
	
	@Override  
    protected void onNewIntent(Intent intent) {  
        super.onNewIntent(intent);  
        // Replacing the stored intent keeps later getIntent calls matched to the newest payment
        // response.
        setIntent(intent);  
        api.handleIntent(intent, this);  
    }

	@Override
	public void onReq(BaseReq req) {
		
	}
	public static final int ERRCODE_OK=0;
	public static final int ERRCODE_CANCEL=-2;
	public static final int ERRCODE_NO=-1;
	@Override
	public void onResp(BaseResp resp) {
		Log.i("TAG", "PayResult-->"+resp.errCode);
		// Codes other than the three constants leave this empty, so the toast has no text and the
		// label stays unchanged.
		String mark = "";
		switch (resp.errCode) {//支付信息
		case ERRCODE_OK:
			mark = "支付成功";
			tv_mark.setText("支付成功");
			break;
		case ERRCODE_CANCEL:
			mark = "取消支付";
			tv_mark.setText("取消支付");
			break;
		case ERRCODE_NO:
			mark = "支付失败";
			tv_mark.setText("支付失败");
		default:
			break;
		}
		
		Toast.makeText(this, mark, Toast.LENGTH_SHORT).show();
		finish();
	}
	
	private String orderid = "";
}
