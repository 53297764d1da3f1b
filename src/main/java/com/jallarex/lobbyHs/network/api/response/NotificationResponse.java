/*
 * Response envelope for the notification list. It carries a list of Notification entries along
 * with the server's error flag, message and message code. Notification holds one message's id,
 * header, description, recipient user id, source, read state and creation time. The times are kept
 * as raw strings.
 */
package com.jallarex.lobbyHs.network.api.response;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class NotificationResponse {


	/**
	 * This is null, not empty, when the "Data" key is absent, so callers must check for null
	 * before iterating.
	 */
	@SerializedName("Data")
	private ArrayList<Notification> Data;
	@SerializedName("HasError")
	private boolean HasError;
	@SerializedName("Message")
	private String Message;
	@SerializedName("MessageCode")
	private String MessageCode;

	public ArrayList<Notification> getData() {
		return Data;
	}

	public String getMessage() {
		return Message;
	}

	public String getMessageCode() {
		return MessageCode;
	}

	public boolean isHasError() {
		return HasError;
	}

	public void setData(ArrayList<Notification> data) {
		Data = data;
	}

	public void setHasError(boolean hasError) {
		HasError = hasError;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public void setMessageCode(String messageCode) {
		MessageCode = messageCode;
	}



	/**
	 * One entry in the notification list. Unlike ServiceAdvisorResponse.Data, it is declared as an
	 * inner class rather than a static nested one.
	 */
	public class Notification {

        @SerializedName("NotifiId")
        private int NotifiId;

        @SerializedName("MsgHeader")
        private String MsgHeader;

        @SerializedName("MsgDesc")
        private String MsgDesc;
        @SerializedName("UserId")
        private String UserId;

        @SerializedName("FromSource")
        private String FromSource;

        /**
         * The accessors for this field are isRead and setRead rather than names based on the
         * field. The JSON key "IsRead" is fixed by the annotation.
         */
        @SerializedName("IsRead")
        private boolean IsRead;

        /**
         * The creation time is stored exactly as the server sends it, and any parsing or
         * formatting is left to the caller.
         */
        @SerializedName("CreatedDate")
        private String CreatedDate;


        public String getCreatedDate() {
			return CreatedDate;
		}

		public String getFromSource() {
			return FromSource;
		}

		public String getMsgDesc() {
            return MsgDesc;
        }

        public String getMsgHeader() {
            return MsgHeader;
        }

        public int getNotifiId() {
            return NotifiId;
        }

        public String getUserId() {
            return UserId;
        }


        public boolean isRead() {
            return IsRead;
        }

        public void setCreatedDate(String createdDate) {
			CreatedDate = createdDate;
		}

		public void setFromSource(String fromSource) {
			FromSource = fromSource;
		}

		public void setMsgDesc(String msgDesc) {
            MsgDesc = msgDesc;
        }

        public void setMsgHeader(String msgHeader) {
            MsgHeader = msgHeader;
        }

        public void setNotifiId(int notifiId) {
            NotifiId = notifiId;
        }

        public void setRead(boolean read) {
            IsRead = read;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }
    }
}
