package com.miridex.cn;

import android.app.Application;
import android.net.Uri;

import com.facebook.internal.NativeAppCallAttachmentStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.util.Collections;
import java.util.UUID;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FacebookContentProviderTest {

    @Test
    public void servesAStoredShareAttachment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host starts the SDK's init provider with the app.
        app.getContentResolver().acquireContentProviderClient("com.renravio.cn.FacebookInitProvider").close();
        assertEquals(FacebookContentProvider.class.getName(),
                app.getPackageManager().resolveContentProvider("com.facebook.app.FacebookContentProvider1234567890", 0).name);

        File picture = new File(app.getCacheDir(), "share.txt");
        try (FileWriter writer = new FileWriter(picture)) {
            writer.write("shared picture");
        }
        NativeAppCallAttachmentStore.Attachment attachment =
                NativeAppCallAttachmentStore.createAttachment(UUID.randomUUID(), Uri.fromFile(picture));
        NativeAppCallAttachmentStore.addAttachments(Collections.singletonList(attachment));
        try (InputStream in = app.getContentResolver().openInputStream(Uri.parse(attachment.getAttachmentUrl()))) {
            assertEquals("shared picture", new String(in.readAllBytes(), "UTF-8"));
        }
    }
}
