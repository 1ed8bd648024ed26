/*
 * Names the stages of a speed test, from IDLE through COMPLETE.
 */
package com.dalvetix.app.data

enum class TestPhase {
    IDLE, PING, DOWNLOAD, UPLOAD, COMPLETE
}
