/*
 * Streams queued audio byte arrays to a remote server over a TCP socket as one HTTP multipart
 * POST. run() connects, sends the request headers, checks the first reply for a 200 status, then
 * drains the shared queue, wrapping each chunk with createPCMPacket and writing it through
 * sendPacket. Another thread fills the queue and uses setRecordedState to control streaming.
 * Recording must already be on when the 200 reply arrives, because run ends as soon as isRecorded
 * is false. Failed connection attempts are retried up to 20 times before the thread marks itself
 * stopped.
 */
package ru.sytator.mobile.sytator.utils.sockets;

import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Locale;
import java.util.Queue;

import ru.sytator.mobile.sytator.ClientBuildConfig;

public class CameraSocketThread extends Thread {

    private final String AUTH_STRING = "494e4601000100010000004461646d696e0000000000000000000000050000000f0000000000000061646d6961646d696e0000000000000000000000050000000f000000000000000100000000000000";
    private final String STREAM_START = "494e46070001000100000018040201000000000000000000000000000000000000000000";
    /**
     * Turned into bytes by hexStringToByteArray and placed in front of the payload in
     * createPacket.
     */
    private final String HEADER = "494e46070001000100000118d30201001f4000100000012a00000100e3027fca00000000";

    private final boolean DEBUG = true;

    /**
     * Number of samples fetchData copies per call, so the buffer it reads needs at least index +
     * 800 entries.
     */
    private final int PACKET_SIZE = 800;

    private boolean isRecorded;
    /**
     * Starts true so startThread can launch the thread. run sets it false on entry and true on
     * exit, but a Thread can be started only once, so calling startThread again after run ends
     * throws IllegalThreadStateException.
     */
    private boolean isThreadStopped = true;
    private boolean isDelayed;
    private Queue<byte[]> mQueue;
    private String mCloudId;
    private String mCloudIp;
    private double mVolRate;

    /**
     * Only the text before the first "/" is kept, for example "cam42/main" becomes "cam42". A uid
     * without a slash is kept whole, and a null uid throws NullPointerException.
     */
    public CameraSocketThread(Queue<byte[]> queue, double volumeRate, String uid, String cloudIp) {
        this.mQueue = queue;
        this.mVolRate = volumeRate;
        this.mCloudId = uid.split("/")[0];
        this.mCloudIp = cloudIp;
    }

    /**
     * A rate outside 0 to 2 is ignored and the previous rate stays.
     */
    public void setVolumeRate(double volRate) {
        if(volRate >= 0 && volRate <= 2) {
            this.mVolRate = volRate;
        }
    }

    public void setRecordedState(boolean isRecorded) {
        this.isRecorded = isRecorded;
    }

    public boolean isThreadStopped() {
        return isThreadStopped;
    }

    public void startThread() {
        if(isThreadStopped)
            start();
    }

    @Override
    public void run() {
        isThreadStopped = false;

        boolean isConnected = false;
        // Each exception or failed initial send uses up one attempt. The send-failure path at the
        // continue skips the decrement.
        int countReconnect = 20;

        Log.e("SocketThread", "Start");

        while(countReconnect > 0) {
            try {
                byte[] bRecv = new byte[4096];
                byte[] packSend;
                Socket mSocket = null;
                DataOutputStream outToServer = null;
                DataInputStream inFromServer = null;
                // The boundary text here must match the "--<boundary>" delimiter that
                // createPCMPacket writes before each chunk.
                String postURL = String.format(Locale.getDefault(), "POST /stream/%s/cgi-bin/audio.cgi?action=postAudio&httptype=multipart&channel=1&fixed=1 HTTP/1.1\r\n" +
                        "Host: 127.0.0.1\r\nContent-Type: multipart/x-mixed-replace; boundary=<boundary>\r\n", mCloudId);

                InetAddress serverAddress = InetAddress.getByName(mCloudIp);
                int serverPort = ClientBuildConfig.AUDIO_PORT;
                mSocket = new Socket(serverAddress, serverPort);

                outToServer = new DataOutputStream(mSocket.getOutputStream());
                inFromServer = new DataInputStream(mSocket.getInputStream());

                packSend = postURL.getBytes();
                // Passing true makes sendPacket flush, so the headers reach the server before the
                // blocking read below.
                isConnected = sendPacket(outToServer, packSend, true);

                if(isConnected) {
                    // A single read of up to 4096 bytes. Only a reply whose first read contains
                    // exactly "HTTP/1.0 200 OK" starts streaming.
                    inFromServer.read(bRecv);
                    if (new String(bRecv).contains("HTTP/1.0 200 OK")) {
                        byte[] recBuff;
                        // Keeps streaming until setRecordedState(false) or a send fails; while the
                        // queue is empty this loop spins without waiting.
                        while(isRecorded && isConnected) {
                            while (mQueue.peek() != null) {
                                recBuff = mQueue.poll();
                                if (recBuff != null && recBuff.length > 0) {
                                    byte[] audioPack = createPCMPacket(recBuff);
                                    // A failed send stops streaming so the connection can be
                                    // reopened.
                                    isConnected = sendPacket(outToServer, audioPack, false);
                                }
                                // Leaves the drain loop early, so the outer condition is checked
                                // again.
                                if(!isRecorded || !isConnected) {
                                    break;
                                }
                            }
                        }

                        if(!isConnected) {
                            // reconnect without using up an attempt
                            close(mSocket, outToServer, inFromServer);
                            continue;
                        }
                        // Recording was turned off: close the connection and end without retrying.
                        close(mSocket, outToServer, inFromServer);
                        break;
                    }
                    // Any reply without that status closes the connection and ends the thread
                    // without retrying.
                    close(mSocket, outToServer, inFromServer);
                    break;
                } else {
                    // The headers could not be sent. Close the connection, and the decrement below
                    // uses up one attempt.
                    close(mSocket, outToServer, inFromServer);
                }
            } catch (IOException ex) {
                // Covers host lookup, connect and read failures. The attempt is then counted like
                // a failed send.
                if(DEBUG)
                    Log.e("CameraSocketThread", "Error run()", ex);
            }
            countReconnect--;
        }
        isThreadStopped = true;
        Log.e("SocketThread", "Stop");
    }

    /**
     * Each sample is scaled and truncated toward zero, for example 1001 * 0.5 gives 500. Results
     * outside the short range wrap around in the cast, for example 30000 * 2 = 60000 becomes
     * -5536.
     */
    private short[] fetchData(int index, short[] buffer, double rate){
        short[] curBuff = new short[PACKET_SIZE];
        for (int j = 0; j < PACKET_SIZE; j++) {
            curBuff[j] = (short) ((int) (buffer[index + j] * rate));
        }
        return curBuff;
    }

    private byte[] createPacket(byte[] buff){
        byte[] curBuff, header = hexStringToByteArray(HEADER);
        curBuff = new byte[buff.length + header.length];

        for(int i=0; i < header.length; i++){
            curBuff[i] = header[i];
        }

        for (int i = 0; i < buff.length; i++) {
            curBuff[header.length + i] = buff[i];
        }

        return curBuff;
    }

    private byte[] createPCMPacket(byte[] buff){
        byte[] curBuff;
        // Content-Length is the payload's byte count. For example, a 640-byte chunk gives
        // "Content-Length: 640". The header is ASCII, so its char length equals its byte length,
        // which the copy loops below rely on.
        String header = String.format(Locale.ENGLISH, "\r\n--<boundary>\r\nContent-Type: Audio/PCM\r\nContent-Length: %d\r\n\r\n", buff.length);
        curBuff = new byte[header.length() + buff.length];

        for(int i=0; i < header.length(); i++){
            curBuff[i] = header.getBytes()[i];
        }

        for (int i = 0; i < buff.length; i++) {
            curBuff[header.length() + i] = buff[i];
        }

        return curBuff;
    }

    /**
     * Prepends a fixed 8-byte header to buff. Indexes 2 and 7 stay zero from array initialisation.
     */
    private byte[] createSignPacket(byte[] buff){
        byte[] signHeader = new byte[8];
        signHeader[0] = 0x11;
        signHeader[1] = 0x08;

        signHeader[3] = (byte) 0xF0;
        signHeader[4] = 0x01;
        signHeader[5] = 0x01;
        signHeader[6] = 0x02;

        byte[] sign = new byte[signHeader.length + buff.length];

        for (int i = 0; i < signHeader.length; i++) {
            sign[i] = signHeader[i];
        }

        for (int i = 0; i < buff.length; i++) {
            sign[i + signHeader.length] = buff[i];
        }

        return sign;
    }

    /**
     * An empty array writes nothing and returns false, the same result as a write failure. Only
     * writes with isInit set to true are flushed.
     */
    private boolean sendPacket(DataOutputStream outToServer, byte[] packSend, boolean isInit) {
        try {
            if(packSend.length > 0) {
                if(!isInit) {
                    outToServer.write(packSend, 0, packSend.length);
                }
                else {
                    outToServer.write(packSend, 0, packSend.length);
                    outToServer.flush();
                }
                return true;
            }
        } catch (IOException ex) {
            if (DEBUG)
                Log.e("CameraSocketThread", "Error sendPacket()", ex);
        }
        return false;
    }

    /**
     * Writes the low byte of b, b >> 4, b >> 8 and b >> 24 into the first four entries, so array
     * needs at least four elements.
     */
    private void putUint32(byte[] array, int b) {
        array[0] = (byte) (b);
        array[1] = (byte) (b >> 4);
        array[2] = (byte) (b >> 8);
        array[3] = (byte) (b >> 24);
    }

    /**
     * Each pair of hex digits becomes one byte, for example "1f" gives (1 << 4) + 15 = 31. An
     * odd-length string throws at charAt(i+1).
     */
    private byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }

    /**
     * A null socket means nothing was opened. In run the streams always exist whenever a socket
     * does, because close is called only after they are created.
     */
    private void close(Socket mSocket, DataOutputStream outToServer, DataInputStream inFromServer) {
        try {
            if(mSocket != null) {
                inFromServer.close();
                outToServer.close();
                mSocket.close();
            }

        } catch (IOException ex) {
            if(DEBUG)
                Log.e("CameraSocketThread", "Error close()", ex);
        }
    }
}
