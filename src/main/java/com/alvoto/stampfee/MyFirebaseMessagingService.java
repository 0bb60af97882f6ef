package com.alvoto.stampfee;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.alvoto.stampfee.base.helper.Utils;
import com.alvoto.stampfee.base.preferences.PrefKeys;
import com.alvoto.stampfee.base.preferences.PreferenceUtils;
import com.alvoto.stampfee.database.DbQueries;
import com.alvoto.stampfee.database.UserInfo;
import com.alvoto.stampfee.notification.NotificationActivity;
import com.alvoto.stampfee.offerlist.OfferListActivity;
import com.alvoto.stampfee.profile.ProfileActivity;
import com.alvoto.stampfee.update.UpdateActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

/**
 * Saves the push token, and turns data messages into a single notification for the logged-in user.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        // A rotated token overwrites the stored one under the same key.
        PreferenceUtils.putString(getApplicationContext(), PrefKeys.fcmTokenKey, token);
    }

    NotificationManager notificationManager;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only data payloads are handled. A notification-only message skips all of this.
        if (remoteMessage.getData().size() > 0) {
            Map<String,String> data = remoteMessage.getData();
            try {
                UserInfo user = DbQueries.getUser();
                // Nothing is shown unless a user with an API token is stored locally.
                if (user.apiToken!=null) {
                    String excludeUserId = Utils.sanitize(data.get("excludeuserid"));
                    // Lets a sender suppress the message for one user, for example the user whose
                    // own action triggered it.
                    if (!excludeUserId.equals(user.userId)) {
                        Notification notification;

                        // buildNotification uses this field, so it must be set before the image
                        // branch runs.
                        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        // A missing or non-numeric minversion throws here, and the catch below
                        // then drops the whole message without showing anything.
                        PreferenceUtils.putInt(getApplicationContext(), "minversion", Integer.parseInt(data.get("minversion")));
                        // Without an image: a big-text notification on "stampfee_channel". With
                        // one: a custom layout on the "stampfee" channel.
                        if (data.get("image") == null) {
                            String titleTxt = data.get("title");
                            String bodyTxt = data.get("body");
                            String type = data.get("type");
                            // Routing comes from the "type" key in both branches.
                            PendingIntent pendingIntent = buildPendingIntent(type, Integer.parseInt(data.get("minversion")));
                            // Channels exist only from API 26. Creating an existing channel id
                            // again only updates its name, which is set to the message body.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                                NotificationChannel mChannel = new NotificationChannel("stampfee_channel", bodyTxt, NotificationManager.IMPORTANCE_HIGH);
                                notificationManager.createNotificationChannel(mChannel);
                            }
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "stampfee_channel")
                                    .setSmallIcon(R.drawable.stampfeetrns)
                                    .setContentTitle(titleTxt)
                                    .setContentText(bodyTxt)
                                    .setDefaults(Notification.DEFAULT_ALL)
                                    .setAutoCancel(true);
                            builder.setContentIntent(pendingIntent);
                            NotificationCompat.Builder noti = builder.setStyle(new NotificationCompat.BigTextStyle().bigText(bodyTxt));
                            noti.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                            notification = noti.build();
                        } else {
                            String titleTxt = data.get("title");
                            String bodyTxt = data.get("body");
                            String logo = data.get("logo");
                            String image = data.get("image");
                            String type = data.get("type");
                            PendingIntent pendingIntent = buildPendingIntent(type, Integer.parseInt(data.get("minversion")));

                            notification = buildNotification(titleTxt,
                                    bodyTxt,
                                    logo,
                                    image,
                                    pendingIntent);
                        }
                        // The id is always 17, so each new notification replaces the one before
                        // it.
                        notificationManager.notify(17, notification);
                    }
                }
            } catch (Exception e) {
            }

        }
        // Parses the notification payload of the message, if any
        remoteMessage.getNotification();
    }

    /**
     * A minVersion above 8 always opens the forced update screen and ignores type. Otherwise an
     * unknown or missing type opens NotificationActivity.
     */
    private PendingIntent buildPendingIntent(String type, int minVersion){
        Intent resultIntent=null;
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        if(minVersion>8)
            resultIntent = new Intent(this, UpdateActivity.class).putExtra("skip",false);
        else{
            switch (String.valueOf(type).trim().toLowerCase()){
                case "home":
                    resultIntent = new Intent(this, HomeActivity.class);
                    break;
                case "profile":
                    // HomeActivity goes beneath the target screen, so Back returns home rather
                    // than leaving the app.
                    stackBuilder.addNextIntent(new Intent(this, HomeActivity.class));
                    resultIntent = new Intent(this, ProfileActivity.class);
                    break;
                case "offer":
                    stackBuilder.addNextIntent(new Intent(this, HomeActivity.class));
                    resultIntent = new Intent(this, OfferListActivity.class);
                    break;
                default:
                    stackBuilder.addNextIntent(new Intent(this, HomeActivity.class));
                    resultIntent = new Intent(this, NotificationActivity.class);
                    break;
            }
        }
        stackBuilder.addNextIntent(resultIntent);
        // The request code is always 0, so a matching earlier PendingIntent is reused and only has
        // its extras updated.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        return resultPendingIntent;
    }

    /**
     * Both images are downloaded on the calling thread before the notification is built.
     */
    private Notification buildNotification(String title, String body, String logo, String imgUrl, PendingIntent pendingIntent) {
        RemoteViews bigPictureContentLayout = new RemoteViews(getPackageName(), R.layout.notification_image);
        bigPictureContentLayout.setTextViewText(R.id.tv_title, title);
        bigPictureContentLayout.setTextViewText(R.id.tv_description, body);
        // Load image from url.
        try (InputStream in = new URL(logo).openConnection().getInputStream()) {
            Bitmap result = BitmapFactory.decodeStream(in);
            bigPictureContentLayout.setImageViewBitmap(R.id.iv_icon, result);
        } catch (IOException e) {
            System.out.println(e);
        }
        // Load image from url.
        try (InputStream in = new URL(imgUrl).openConnection().getInputStream()) {
            Bitmap result = BitmapFactory.decodeStream(in);
            bigPictureContentLayout.setImageViewBitmap(R.id.iv_image_content, result);
        } catch (IOException e) {
            System.out.println(e);
        }


        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            NotificationChannel mChannel = new NotificationChannel("stampfee", body, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(mChannel);
        }
        NotificationCompat.Builder noti = new NotificationCompat.Builder(this, "stampfee")
                .setSmallIcon(R.drawable.stampfeetrns)
                .setContentTitle(title)
                .setContentText(body)
                .setDefaults(Notification.DEFAULT_ALL);
        noti.setContentIntent(pendingIntent);
        noti.setAutoCancel(true).setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        noti.setCustomBigContentView(bigPictureContentLayout);
        return noti.build();
    }
}
