/*
 * Immutable record of one pharmacy that Android can pass between components inside a Parcel:
 * location, contact and address text, opening-status flags, a price quote, and network flags. The
 * public constructor sets every field once. The private Parcel constructor and writeToParcel must
 * read and write the same fields in the same order and types, because Parcel data carries no field
 * names. getPriceLabel builds display text from the price, daysSupply and the hasCopay and closed
 * flags.
 */
package com.weltenia.medcopharmacy.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Pharmacy implements Parcelable {

    private final double latitude;
    private final double longitude;

    private final String name;
    private final String phone;
    private final String address;
    private final String city;
    private final String street;
    private final String zip;

    private final boolean closed;
    private final boolean open;
    private final boolean twentyFour;
    private final boolean driveThru;

    private final String price;
    private final String daysSupply;
    private final boolean hasCopay;

    private final boolean preferred;
    private final boolean mailOrder;
    private final boolean specialty;

    /**
     * Parameters are not in field-declaration order; for example, open comes before phone, and
     * street comes after driveThru. Callers must pass arguments in exactly this sequence, since
     * several neighbouring parameters share a type and a swap would still compile.
     */
    public Pharmacy(double latitude, double longitude, String name, boolean open, String phone, boolean twentyFour,
                    String address, String city, boolean driveThru, String street, String zip, String price, String daysSupply, boolean hasCopay, boolean closed,
                    boolean preferred, boolean mailOrder, boolean specialty) {
        
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.open = open;
        this.phone = phone;
        this.twentyFour = twentyFour;
        this.address = address;
        this.street = street;
        this.city = city;
        this.driveThru = driveThru;
        this.zip = zip;
        this.price = price;
        this.daysSupply = daysSupply;
        this.hasCopay = hasCopay;
        this.closed = closed;
        this.preferred = preferred;
        this.mailOrder = mailOrder;
        this.specialty = specialty;
    }

    /**
     * Reads two doubles, then strings and one-byte booleans interleaved, in exactly the order
     * writeToParcel writes them. Any nonzero byte becomes true. A field added to the class has to
     * be inserted at the same position here and in writeToParcel, or every later value is read
     * from the wrong bytes.
     */
    private Pharmacy(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        name = in.readString();
        open = in.readByte() != 0x00;
        phone = in.readString();
        twentyFour = in.readByte() != 0x00;
        address = in.readString();
        city = in.readString();
        driveThru = in.readByte() != 0x00;
        street = in.readString();
        zip = in.readString();
        price = in.readString();
        daysSupply = in.readString();
        hasCopay = in.readByte() != 0x00;
        closed = in.readByte() != 0x00;
        preferred = in.readByte() != 0x00;
        mailOrder = in.readByte() != 0x00;
        specialty = in.readByte() != 0x00;
    }
    
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean is24Hours() {
        return twentyFour;
    }

    public String getAddress() {
        return address;
    }

    public boolean isDriveThru() {
        return driveThru;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return zip;
    }

    public boolean isPreferred() {
        return preferred;
    }

    public boolean isMailOrder() {
        return mailOrder;
    }

    public boolean isSpecialty() {
        return specialty;
    }
    
    /**
     * Returns an empty string when hasCopay is true, when closed is true, or when price equals "".
     * Otherwise it builds "$", the price, "/", the days and a unit. For example, price "12.50"
     * with daysSupply "30" gives "$12.50/30 days", and daysSupply "1" gives "$12.50/1 day".
     */
    public String getPriceLabel() {
        
        // This empty buffer is the result whenever the condition below fails.
        StringBuffer str = new StringBuffer();
        
        if (!isVerified() && !isClosed() && !"".equals(getPrice())) {
            
            str = new StringBuffer("$");
            str.append(getPrice());
            str.append('/');
            str.append(getDaysSupply());
            // daysSupply must parse as an int. A null or non-numeric value throws
            // NumberFormatException, which is not caught here and reaches the caller.
            str.append(Integer.parseInt(getDaysSupply()) == 1 ? " day" : " days");
        }
        
        return str.toString();
    }

    /**
     * Reports the hasCopay flag; when it is true, getPriceLabel leaves the price out.
     */
    public boolean isVerified() {
        return hasCopay;
    }

    public boolean isClosed() {
        return closed;
    }

    public String getPrice() {
        return price;
    }

    public String getDaysSupply() {
        return daysSupply;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeString(name);
        parcel.writeByte((byte) (open ? 0x01 : 0x00));
        parcel.writeString(phone);
        parcel.writeByte((byte) (twentyFour ? 0x01 : 0x00));
        parcel.writeString(address);
        parcel.writeString(city);
        parcel.writeByte((byte) (driveThru ? 0x01 : 0x00));
        parcel.writeString(street);
        parcel.writeString(zip);
        parcel.writeString(price);
        parcel.writeString(daysSupply);
        parcel.writeByte((byte) (hasCopay ? 0x01 : 0x00));
        parcel.writeByte((byte) (closed ? 0x01 : 0x00));
        parcel.writeByte((byte) (preferred ? 0x01 : 0x00));
        parcel.writeByte((byte) (mailOrder ? 0x01 : 0x00));
        parcel.writeByte((byte) (specialty ? 0x01 : 0x00));
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Pharmacy> CREATOR = new Parcelable.Creator<Pharmacy>() {
        @Override
        public Pharmacy createFromParcel(Parcel in) {
            return new Pharmacy(in);
        }

        @Override
        public Pharmacy[] newArray(int size) {
            return new Pharmacy[size];
        }
    };
}
