package task;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.dortetra.godlyricalvideomaker.R;
import com.dortetra.godlyricalvideomaker.activity.ShareVideoActivity;
import com.dortetra.godlyricalvideomaker.activity.VideoEditorActivity;

import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.common.AudioCodecMeta;
import org.jcodec.common.Codec;
import org.jcodec.common.MuxerTrack;
import org.jcodec.common.VideoCodecMeta;
import org.jcodec.common.VideoEncoder;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Packet;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Size;
import org.jcodec.containers.mp3.MPEGAudioDemuxer;
import org.jcodec.containers.mp4.muxer.MP4Muxer;
import org.jcodec.scale.ColorUtil;
import org.jcodec.scale.Transform;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteBuffer;

import app.editor.TextEffectTask;
import data.SelectedPaths;
import storage.AppStorage;

/**
 * Encodes the frames anim0.jpg to anim(savedCount - 1).jpg under temp/temp, in number order and at
 * frameRate frames per second, into an H.264 MP4 at <root>/<app_name>/Video/<videoName>.mp4, with
 * the song's MP3 frames as its audio track, cut to the video's length. Started on the main thread
 * once the frames are all written and the name is given; it then opens the share screen.
 */
public final class CreateVideoTask extends AsyncTask<Void, Integer, String> {

    public final VideoEditorActivity editor;
    /**
     * Frames per second as text: "9" for 34 frames a line, "0.26" for one frame a line.
     */
    public final String frameRate;

    public CreateVideoTask(VideoEditorActivity videoEditorActivity, String frameRate) {
        this.editor = videoEditorActivity;
        this.frameRate = frameRate;
    }

    /**
     * Returns the path of the written video, or null when encoding failed (the partial file is
     * removed).
     */
    @Override
    public final String doInBackground(Void... params) {
        String app = editor.getString(R.string.app_name);
        File frameDir = new File(AppStorage.getRootPath() + "/" + app + File.separator + editor.getString(R.string.temp_folder) + "/temp");
        File videoDir = new File(AppStorage.getRootPath() + "/" + app + "/Video");
        videoDir.mkdirs();
        File out = new File(videoDir, editor.videoName + ".mp4");
        if (out.exists()) {
            out.delete();
        }
        try {
            encode(frameDir, editor.savedCount, new BigDecimal(frameRate), SelectedPaths.songPath, out);
            return out.getAbsolutePath();
        } catch (Exception e) {
            Log.e("#DEBUG", "   CreateVideo Failed: " + e.toString());
            out.delete();
            return null;
        }
    }

    @Override
    public final void onPostExecute(String path) {
        if (editor.proCountdown != null) {
            editor.proCountdown.cancel();
        }
        // Cleared so that onPause, when the editor finishes, does not touch the dismissed dialog.
        VideoEditorActivity.proDialogShown = false;
        if (path == null) {
            if (editor.proDialog != null) {
                editor.proDialog.dismiss();
            }
            Toast.makeText(editor, "Something went Wrong Please Try Again...", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stops EditorCountdownTimer and shows 100%.
        SelectedPaths.isDone = true;
        new TextEffectTask(editor, 25).run();
        if (editor.proDialog != null) {
            editor.proDialog.dismiss();
        }
        // With the save over, the editor's reset on leaving removes the temp frames.
        VideoEditorActivity.isSaving = false;
        VideoEditorActivity.showSavedNotification(editor, path);
        Intent intent = new Intent(editor, ShareVideoActivity.class);
        intent.putExtra("outpath", path);
        intent.putExtra("isFromShare", true);
        editor.startActivity(intent);
        editor.finish();
    }

    /**
     * Writes count frames from frameDir at fps frames per second, then the song's MP3 frames up to
     * the video's length, into out.
     */
    public static void encode(File frameDir, int count, BigDecimal fps, String songPath, File out) throws IOException {
        // The rate as a fraction num/den frames per second: "9" is 9/1 and "0.26" is 26/100.
        int num = fps.unscaledValue().intValue();
        int den = BigInteger.TEN.pow(fps.scale()).intValue();
        SeekableByteChannel ch = NIOUtils.writableChannel(out);
        try {
            MP4Muxer muxer = MP4Muxer.createMP4MuxerToChannel(ch);
            H264Encoder encoder = H264Encoder.createH264Encoder();
            ColorSpace yuv = encoder.getSupportedColorSpaces()[0];
            Transform toYuv = ColorUtil.getTransform(ColorSpace.RGB, yuv);
            MuxerTrack video = null;
            ByteBuffer buf = null;
            int[] argb = null;
            for (int i = 0; i < count; i++) {
                Bitmap bmp = BitmapFactory.decodeFile(new File(frameDir, "anim" + i + ".jpg").getAbsolutePath());
                if (bmp == null) {
                    throw new IOException("missing frame anim" + i + ".jpg");
                }
                // 4:2:0 needs an even width and height.
                int w = bmp.getWidth() & ~1;
                int h = bmp.getHeight() & ~1;
                if (argb == null || argb.length != w * h) {
                    argb = new int[w * h];
                }
                bmp.getPixels(argb, 0, w, 0, 0, w, h);
                bmp.recycle();
                // jcodec keeps each 8-bit sample as value - 128.
                Picture rgb = Picture.create(w, h, ColorSpace.RGB);
                byte[] d = rgb.getPlaneData(0);
                for (int p = 0, o = 0; p < argb.length; p++, o += 3) {
                    int c = argb[p];
                    d[o] = (byte) (((c >> 16) & 0xff) - 128);
                    d[o + 1] = (byte) (((c >> 8) & 0xff) - 128);
                    d[o + 2] = (byte) ((c & 0xff) - 128);
                }
                Picture pic = Picture.create(w, h, yuv);
                toYuv.transform(rgb, pic);
                if (buf == null) {
                    buf = ByteBuffer.allocate(encoder.estimateBufferSize(pic));
                }
                buf.clear();
                VideoEncoder.EncodedFrame ef = encoder.encodeFrame(pic, buf);
                if (video == null) {
                    video = muxer.addVideoTrack(Codec.H264, VideoCodecMeta.createSimpleVideoCodecMeta(new Size(w, h), yuv));
                }
                // Frame i starts at i * den / num seconds and lasts den / num seconds.
                video.addFrame(Packet.createPacket(NIOUtils.clone(ef.getData()), (long) i * den, num, den, i,
                        ef.isKeyFrame() ? Packet.FrameType.KEY : Packet.FrameType.INTER, null));
            }
            if (songPath != null && new File(songPath).exists()) {
                double videoSeconds = count * (double) den / num;
                SeekableByteChannel song = NIOUtils.readableChannel(new File(songPath));
                try {
                    // The demuxer does not skip an ID3v2 tag, so it starts after one.
                    song.setPosition(id3End(song));
                    MPEGAudioDemuxer mp3 = new MPEGAudioDemuxer(song);
                    AudioCodecMeta meta = mp3.getMeta().getAudioCodecMeta();
                    // The MP3 frames go into the MP4 unchanged, up to the end of the video.
                    MuxerTrack audio = muxer.addAudioTrack(Codec.MP3, meta);
                    Packet packet;
                    while ((packet = mp3.nextFrame()) != null && packet.getPtsD() < videoSeconds) {
                        audio.addFrame(packet);
                    }
                } finally {
                    song.close();
                }
            }
            muxer.finish();
        } finally {
            ch.close();
        }
    }

    /**
     * The offset just past an ID3v2 tag at the start of the channel, or 0 when there is none.
     */
    public static long id3End(SeekableByteChannel ch) throws IOException {
        ByteBuffer h = ByteBuffer.allocate(10);
        ch.setPosition(0);
        ch.read(h);
        if (h.position() == 10 && h.get(0) == 'I' && h.get(1) == 'D' && h.get(2) == '3') {
            // A 28-bit syncsafe size, plus 10 bytes more when a footer is flagged.
            int size = ((h.get(6) & 0x7f) << 21) | ((h.get(7) & 0x7f) << 14) | ((h.get(8) & 0x7f) << 7) | (h.get(9) & 0x7f);
            return 10L + size + ((h.get(5) & 0x10) != 0 ? 10 : 0);
        }
        return 0;
    }
}
