/*
 * Holds one customer account as plain mutable state. Every field starts at its Java default: null
 * for the strings and 0.0 for interestRate. Each field changes only through its setter, with no
 * validation, parsing or derived values. Monetary values such as balance and creditLimit are kept
 * as strings, so any arithmetic or formatting on them has to parse them first.
 */
package app.vehicle.model;

public class CustomerAccount {
    private String accountId;
    private String accountName;
    private String accountType;
    private String accountStatus;
    /**
     * balance and creditLimit are strings, not numbers, so comparing two of them orders them by
     * text: "100" sorts before "20".
     */
    private String balance;
    private String creditLimit;
    private String currency;

    public String getAccountId() {
        return accountId;
    }

    public String getClosedDate() {
        return closedDate;
    }

    public String getBranchName() {
        return branchName;
    }

    private String branchName;
    /**
     * openedDate and closedDate are free-form strings; no format is imposed and nothing here
     * checks that closedDate comes after openedDate.
     */
    private String openedDate;
    private String closedDate;


    public String getAccountName() {
        return accountName;
    }

    public double getInterestRate() {
        return interestRate;
    }

    /**
     * A primitive double, so an unset rate reads as 0.0 and cannot be told apart from a real zero
     * rate.
     */
    private double interestRate;

    public String getBalance() {
        return balance;
    }

    public String getRemarks() {
        return remarks;
    }

    private String remarks;

    public String getCreditLimit() {
        return creditLimit;
    }

    public String getOpenedDate() {
        return openedDate;
    }

    public String getCurrency() {
        return currency;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setClosedDate(String closedDate) {
        this.closedDate = closedDate;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setOpenedDate(String openedDate) {
        this.openedDate = openedDate;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

}
