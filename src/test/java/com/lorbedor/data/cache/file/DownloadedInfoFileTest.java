/*
 * Writes an empty downloaded list and an empty uploaded list into one Parcel, one after the other,
 * and reads them back in the same order. The test expects each owner user id and row id to survive
 * the round trip.
 */
package com.lorbedor.data.cache.file;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The stored download and upload lists keep their owner and row key through a Parcel. */
@RunWith(RobolectricTestRunner.class)
public class DownloadedInfoFileTest {

    @Test
    public void aListRowKeepsItsOwnerAndKeyThroughAParcel() {
        DownloadedInfoFile downloaded = new DownloadedInfoFile(new ArrayList<DownloadInfo>());
        downloaded.curUserId = "u-1";
        downloaded.id = 2;
        UploadedInfoFile uploaded = new UploadedInfoFile(new ArrayList<UploadInfo>());
        uploaded.curUserId = "u-1";
        uploaded.id = 1;

        // Values in a Parcel are read in the order they were written, and setDataPosition(0)
        // rewinds to the start before the first read; recycle runs only once both objects are read
        // back.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(downloaded, 0);
        parcel.writeParcelable(uploaded, 0);
        parcel.setDataPosition(0);
        DownloadedInfoFile readDownloaded = parcel.readParcelable(DownloadedInfoFile.class.getClassLoader());
        UploadedInfoFile readUploaded = parcel.readParcelable(UploadedInfoFile.class.getClassLoader());
        parcel.recycle();

        assertEquals("u-1", readDownloaded.curUserId);
        assertEquals(2, readDownloaded.id);
        // The content of an empty list is expected to come back as the text "[]".
        assertEquals("[]", readDownloaded.content);
        assertEquals("u-1", readUploaded.curUserId);
        assertEquals(1, readUploaded.id);
    }
}
