/*
 * Handles JPush callbacks. When a notification arrives, its extras JSON is parsed into a PushBean
 * and posted on RxBus for in-app subscribers. When a notification is tapped, the same parsing
 * decides which screen opens. A target screen is opened directly only when the app process is
 * running and MainActivity.isExist is true; otherwise SplashActivity is started. Custom
 * pass-through messages go to the base class with no further handling.
 */
package com.lanvalor.wuche_shipper.jpush;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.SplashActivity;
import com.lanvalor.wuche_shipper.home.message.MessageActivity;
import com.lanvalor.wuche_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuche_shipper.x_base.WCApplication;
import com.xu.xbase.tools.AppUtils;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.RxBus;

/**
 * 自定义接收器
 */
public class MyReceiver extends JPushMessageReceiver {

    /**
     * 透传消息
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
    }

    /**
     * 收到通知(未点击通知)
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        String extras = message.notificationExtras;
        PushBean pushBean;
        // A parse failure is logged and the method returns before posting anything.
        try {
            pushBean = JsonUtils.GsonToBean(extras, PushBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Posts the bean on RxBus, so screens subscribed to PushBean can react before the user
        // opens the notification.
        RxBus.getInstance().post(pushBean);
    }

    /**
     * 点击通知
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        String extras = message.notificationExtras;
        PushBean pushBean;
        // Parsing is the same as on arrival, and a failure ends the method without opening any
        // screen.
        try {
            pushBean = JsonUtils.GsonToBean(extras, PushBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The process check alone is not enough: targets are opened directly only when the static
        // MainActivity.isExist flag is also true.
        if (AppUtils.isAppRunning(context, context.getPackageName())) {//app已经运行
            if (MainActivity.isExist) {
                // An isSystem value of "1" opens the message list, whatever the type or params.
                if (pushBean.getIsSystem().equals("1")) {
                    // The application context is used with FLAG_ACTIVITY_NEW_TASK because a
                    // receiver has no activity to start from.
                    Intent intent = new Intent(WCApplication.getContext(), MessageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    WCApplication.getContext().startActivity(intent);
                } else {
                    // params holds key=value text. For "code=ABC" the split gives ["code","ABC"],
                    // and data[1] = "ABC" becomes the extra. With no '=' there is one element and
                    // the tap is ignored. For "a=b=c" data[1] is "b".
                    String[] data = pushBean.getParams().split("=");
                    if (data.length < 2) {
                        return;
                    }
                    // Type 2003 opens quotes, 2002 the waybill list and 2001 the waybill details;
                    // any other type opens nothing.
                    switch (pushBean.getType()) {
                        case "2003"://报价
                            Intent intent = new Intent(WCApplication.getContext(), QuoteActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("code", data[1]);
                            WCApplication.getContext().startActivity(intent);
                            break;
                        case "2002":
                            Intent intent1 = new Intent(WCApplication.getContext(), WaybillListActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The waybill list reads its value under mainOrderCode, while the
                            // other two screens use code.
                            intent1.putExtra("mainOrderCode", data[1]);
                            WCApplication.getContext().startActivity(intent1);
                            break;
                        case "2001":
                            Intent intent2 = new Intent(WCApplication.getContext(), WaybillInfoActivity.class);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent2.putExtra("code", data[1]);
                            WCApplication.getContext().startActivity(intent2);
                            break;
                    }
                }
            } else {
                // The process is alive but MainActivity is not, so the raw extras JSON is handed
                // to SplashActivity under notificationExtras.
                Intent intent = new Intent(context, SplashActivity.class);
                intent.putExtra("notificationExtras", extras);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {//已经退出
            // When the app is not running, SplashActivity is started with no extras attached.
            Intent intent = new Intent(context, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
