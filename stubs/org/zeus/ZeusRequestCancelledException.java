package org.zeus;

/** Stand-in for the network SDK's cancelled-request error (only its name is used). */
public class ZeusRequestCancelledException extends RuntimeException {
}
