/*
 * Holds one response whose data is a list of DataBean records, carried directly rather than inside
 * another wrapper object. DataBean declares a long run of fields: userId and username are String,
 * pageSize is a primitive int, and every other field is Object, so its runtime type is whatever
 * the code that set it supplied. All accessors are plain reads and writes with no checks, copies
 * or derived values, so fields never influence each other. Readers must type-check each Object
 * value before casting and treat null as unset.
 */
package com.bj.subway.bean.leavebean;

import com.bj.subway.bean.BaseData;

import java.util.List;

public class LeadBean extends BaseData {

    /**
     * The list is the data itself here, not a field of a nested object; null until setData runs,
     * and an empty list means no records.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        // Returns the stored list reference; edits made through it change this bean.
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record; fields sit in two declaration blocks and the accessors follow a different order,
     * so find an accessor by name rather than by position.
     */
    public static class DataBean {


        /**
         * Object-typed fields accept any value; a reader must check the type, for example with
         * instanceof, before casting, or a ClassCastException follows when the stored type
         * differs.
         */
        private Object token;
        /**
         * Stored apart from username and no; setting any of them never updates the others.
         */
        private Object userNameOrNoOrIphone;
        private Object verification;
        private Object sendTime;
        private Object smsType;
        private Object diffTime;
        private Object content;
        private Object deptName;
        private Object stationName;
        private Object sort;
        /**
         * The five role fields (roleIdsArray, roleIds, roleId, roleNames, roleName) are stored
         * independently; nothing here keeps roleId among roleIds or roleName among roleNames.
         */
        private Object roleIdsArray;
        private Object roleIds;
        private Object roleId;
        private Object roleNames;
        private Object roleName;
        private Object device;
        private Object bzType;
        /**
         * workStartTime and workEndTime are set separately and no method compares them, so nothing
         * keeps the start before the end.
         */
        private Object workStartTime;
        private Object workEndTime;
        private Object bzSsType;
        /**
         * Not computed from faceToken; the two are set independently and can disagree.
         */
        private Object hasFaceToken;
        /**
         * Typed Object, so even a collection stored here must be cast before it can be iterated.
         */
        private Object permissionList;
        private Object key;
        /**
         * The only primitive field: it reads 0 when never set, where the Object fields read null,
         * so a 0 here cannot be told apart from an absent value.
         */
        private int pageSize;
        /**
         * Unlike pageSize this is Object and reads null when unset, so the two page values need
         * different empty checks.
         */
        private Object pageNum;
        private Object checker;
        private Object enc;

        /**
         * userId and username are the only String fields; every other field except pageSize is
         * Object.
         */
        private String userId;
        /**
         * Declared in this block, but its accessors are the last pair in the class.
         */
        private Object id;
        private Object no;
        private String username;
        private Object password;
        private Object iphone;
        private Object email;
        private Object url;
        private Object deptId;
        private Object otherDeptId;
        private Object stationId;
        private Object cardNo;
        private Object sex;
        private Object birthday;
        private Object address;
        private Object addressDetail;
        private Object practice;
        private Object practiceType;
        private Object joinOrnot;
        private Object faceToken;
        private Object loginIp;
        private Object userState;
        private Object msgSwitch;
        private Object xingZhengJiBie;
        private Object dataFrom;
        private Object createUser;
        /**
         * createTime and updateTime are independent Object values; nothing here checks their type
         * or order.
         */
        private Object createTime;
        private Object updateUser;
        private Object updateTime;
        private Object note;
        /**
         * faceImage and faceImageBytes are separate fields; setting one does not fill or clear the
         * other.
         */
        private Object faceImage;
        private Object faceImageBytes;

        public Object getUserNameOrNoOrIphone() {
            return userNameOrNoOrIphone;
        }

        public void setUserNameOrNoOrIphone(Object userNameOrNoOrIphone) {
            this.userNameOrNoOrIphone = userNameOrNoOrIphone;
        }

        public Object getToken() {
            return token;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        public Object getVerification() {
            return verification;
        }

        public void setVerification(Object verification) {
            this.verification = verification;
        }

        public Object getSendTime() {
            return sendTime;
        }

        public void setSendTime(Object sendTime) {
            this.sendTime = sendTime;
        }

        public Object getSmsType() {
            return smsType;
        }

        public void setSmsType(Object smsType) {
            this.smsType = smsType;
        }

        public Object getDiffTime() {
            return diffTime;
        }

        public void setDiffTime(Object diffTime) {
            this.diffTime = diffTime;
        }

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public Object getDeptName() {
            return deptName;
        }

        public void setDeptName(Object deptName) {
            this.deptName = deptName;
        }

        public Object getStationName() {
            return stationName;
        }

        public void setStationName(Object stationName) {
            this.stationName = stationName;
        }

        public Object getSort() {
            return sort;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public Object getRoleIdsArray() {
            return roleIdsArray;
        }

        /**
         * Stores the reference as given; if an array or list is passed, later changes to it show
         * through getRoleIdsArray.
         */
        public void setRoleIdsArray(Object roleIdsArray) {
            this.roleIdsArray = roleIdsArray;
        }

        public Object getRoleIds() {
            return roleIds;
        }

        public void setRoleIds(Object roleIds) {
            this.roleIds = roleIds;
        }

        public Object getRoleId() {
            return roleId;
        }

        public void setRoleId(Object roleId) {
            this.roleId = roleId;
        }

        public Object getRoleNames() {
            return roleNames;
        }

        public void setRoleNames(Object roleNames) {
            this.roleNames = roleNames;
        }

        public Object getRoleName() {
            return roleName;
        }

        public void setRoleName(Object roleName) {
            this.roleName = roleName;
        }

        public Object getDevice() {
            return device;
        }

        public void setDevice(Object device) {
            this.device = device;
        }

        public Object getBzType() {
            return bzType;
        }

        public void setBzType(Object bzType) {
            this.bzType = bzType;
        }

        public Object getWorkStartTime() {
            return workStartTime;
        }

        public void setWorkStartTime(Object workStartTime) {
            this.workStartTime = workStartTime;
        }

        public Object getWorkEndTime() {
            return workEndTime;
        }

        public void setWorkEndTime(Object workEndTime) {
            this.workEndTime = workEndTime;
        }

        public Object getBzSsType() {
            return bzSsType;
        }

        public void setBzSsType(Object bzSsType) {
            this.bzSsType = bzSsType;
        }

        public Object getHasFaceToken() {
            return hasFaceToken;
        }

        public void setHasFaceToken(Object hasFaceToken) {
            this.hasFaceToken = hasFaceToken;
        }

        public Object getPermissionList() {
            return permissionList;
        }

        public void setPermissionList(Object permissionList) {
            this.permissionList = permissionList;
        }

        public Object getKey() {
            return key;
        }

        public void setKey(Object key) {
            this.key = key;
        }

        /**
         * Returns the primitive, so never null; 0 by default.
         */
        public int getPageSize() {
            return pageSize;
        }

        /**
         * Takes an int, so a caller holding a null Integer gets a NullPointerException on unboxing
         * before this method runs.
         */
        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * May return null; callers doing arithmetic must check for null and cast first.
         */
        public Object getPageNum() {
            return pageNum;
        }

        public void setPageNum(Object pageNum) {
            this.pageNum = pageNum;
        }

        public Object getChecker() {
            return checker;
        }

        public void setChecker(Object checker) {
            this.checker = checker;
        }

        public Object getEnc() {
            return enc;
        }

        public void setEnc(Object enc) {
            this.enc = enc;
        }

        /**
         * Returns a String directly, so no cast is needed, unlike the Object getters around it.
         */
        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public Object getNo() {
            return no;
        }

        public void setNo(Object no) {
            this.no = no;
        }

        /**
         * Typed String like userId; userNameOrNoOrIphone is a separate field and is not derived
         * from this one.
         */
        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public Object getPassword() {
            return password;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public Object getIphone() {
            return iphone;
        }

        public void setIphone(Object iphone) {
            this.iphone = iphone;
        }

        public Object getEmail() {
            return email;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public Object getUrl() {
            return url;
        }

        public void setUrl(Object url) {
            this.url = url;
        }

        public Object getDeptId() {
            return deptId;
        }

        public void setDeptId(Object deptId) {
            this.deptId = deptId;
        }

        public Object getOtherDeptId() {
            return otherDeptId;
        }

        public void setOtherDeptId(Object otherDeptId) {
            this.otherDeptId = otherDeptId;
        }

        public Object getStationId() {
            return stationId;
        }

        public void setStationId(Object stationId) {
            this.stationId = stationId;
        }

        public Object getCardNo() {
            return cardNo;
        }

        public void setCardNo(Object cardNo) {
            this.cardNo = cardNo;
        }

        public Object getSex() {
            return sex;
        }

        public void setSex(Object sex) {
            this.sex = sex;
        }

        public Object getBirthday() {
            return birthday;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public Object getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(Object addressDetail) {
            this.addressDetail = addressDetail;
        }

        public Object getPractice() {
            return practice;
        }

        public void setPractice(Object practice) {
            this.practice = practice;
        }

        public Object getPracticeType() {
            return practiceType;
        }

        public void setPracticeType(Object practiceType) {
            this.practiceType = practiceType;
        }

        public Object getJoinOrnot() {
            return joinOrnot;
        }

        public void setJoinOrnot(Object joinOrnot) {
            this.joinOrnot = joinOrnot;
        }

        public Object getFaceToken() {
            return faceToken;
        }

        public void setFaceToken(Object faceToken) {
            this.faceToken = faceToken;
        }

        public Object getLoginIp() {
            return loginIp;
        }

        public void setLoginIp(Object loginIp) {
            this.loginIp = loginIp;
        }

        public Object getUserState() {
            return userState;
        }

        public void setUserState(Object userState) {
            this.userState = userState;
        }

        public Object getMsgSwitch() {
            return msgSwitch;
        }

        public void setMsgSwitch(Object msgSwitch) {
            this.msgSwitch = msgSwitch;
        }

        public Object getXingZhengJiBie() {
            return xingZhengJiBie;
        }

        public void setXingZhengJiBie(Object xingZhengJiBie) {
            this.xingZhengJiBie = xingZhengJiBie;
        }

        public Object getDataFrom() {
            return dataFrom;
        }

        public void setDataFrom(Object dataFrom) {
            this.dataFrom = dataFrom;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(Object updateUser) {
            this.updateUser = updateUser;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getNote() {
            return note;
        }

        public void setNote(Object note) {
            this.note = note;
        }

        public Object getFaceImage() {
            return faceImage;
        }

        public void setFaceImage(Object faceImage) {
            this.faceImage = faceImage;
        }

        public Object getFaceImageBytes() {
            return faceImageBytes;
        }

        /**
         * Stores the reference as given; if a byte array is passed, later writes into that array
         * show through getFaceImageBytes.
         */
        public void setFaceImageBytes(Object faceImageBytes) {
            this.faceImageBytes = faceImageBytes;
        }

        /**
         * Last accessor pair, for the id declared in the second field block; it returns Object, so
         * compare ids with equals, since == tests reference identity.
         */
        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }
    }
}
