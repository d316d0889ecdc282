package br.com.pelbero.appsisorg.gps;

/**
 * The single stored position row of table cadgps (data as "yyyy-MM-dd HH:mm:ss"). Only the
 * members the code uses.
 */
public class Tabcadgps {

	private int id;
	private String data;
	private double latitude;
	private double longitude;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	public double getLatitude() {
		return latitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}
